/*
 * Binds one row of appwidget_target_item_b_sheet_target_history_layout, which is three TextViews
 * under a LinearLayout root. inflate builds the row detached, optionally adds it to parent, then
 * calls bind. bind resolves add_num_tv, remark_tv and time_tv in that order and builds the holder
 * only when all three are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.jalnezo.widget.target.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTargetItemBSheetTargetHistoryLayoutBinding implements BindingRoot {
  private final LinearLayout rootView;

  /**
   * The three fields hold references only; this class sets no text on them.
   */
  public final TextView addNumTv;

  public final TextView remarkTv;

  public final TextView timeTv;

  private AppwidgetTargetItemBSheetTargetHistoryLayoutBinding(LinearLayout rootView,
      TextView addNumTv, TextView remarkTv, TextView timeTv) {
    this.rootView = rootView;
    this.addNumTv = addNumTv;
    this.remarkTv = remarkTv;
    this.timeTv = timeTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTargetItemBSheetTargetHistoryLayoutBinding inflate(
      LayoutInflater inflater) {
    // Null parent and no attaching, so the row has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static AppwidgetTargetItemBSheetTargetHistoryLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching is done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.appwidget_target_item_b_sheet_target_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTargetItemBSheetTargetHistoryLayoutBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_num_tv;
      // A null result breaks out at once, and remark_tv and time_tv are then never searched.
      TextView addNumTv = (TextView) PinyinHelper.findViewByIdRecursive(R.id.add_num_tv, rootView);
      if (addNumTv == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = (TextView) PinyinHelper.findViewByIdRecursive(R.id.remark_tv, rootView);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = (TextView) PinyinHelper.findViewByIdRecursive(R.id.time_tv, rootView);
      if (timeTv == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all three TextViews have been found.
      return new AppwidgetTargetItemBSheetTargetHistoryLayoutBinding((LinearLayout) rootView,
          addNumTv, remarkTv, timeTv);
    }
    // If remark_tv and time_tv are both absent, remark_tv is reported because it is searched
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
