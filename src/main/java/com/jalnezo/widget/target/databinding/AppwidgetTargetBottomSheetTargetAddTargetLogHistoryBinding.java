/*
 * Binds the history sheet of appwidget_target_bottom_sheet_target_add_target_log_history, which is
 * a title, a close Button and a ListView under a LinearLayout root. inflate builds the tree
 * detached, optionally adds it to parent, then calls bind. bind requires all three ids and builds
 * the holder only when each is found; otherwise it throws a NullPointerException that names the
 * first absent one.
 */
package com.jalnezo.widget.target.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTargetBottomSheetTargetAddTargetLogHistoryBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final TextView bottomSheetTitle;

  public final Button closeBtn;

  /**
   * Only the ListView is held; no adapter or rows are set by this class.
   */
  public final ListView historyList;

  private AppwidgetTargetBottomSheetTargetAddTargetLogHistoryBinding(
      LinearLayout rootView, TextView bottomSheetTitle,
      Button closeBtn, ListView historyList) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.closeBtn = closeBtn;
    this.historyList = historyList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTargetBottomSheetTargetAddTargetLogHistoryBinding inflate(
      LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  public static AppwidgetTargetBottomSheetTargetAddTargetLogHistoryBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only contributes layout parameters; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.appwidget_target_bottom_sheet_target_add_target_log_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTargetBottomSheetTargetAddTargetLogHistoryBinding bind(
      View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_sheet_title;
      // The three lookups run in field order, so a missing title is reported even if the other two
      // are also absent.
      TextView bottomSheetTitle = (TextView) PinyinHelper.findViewByIdRecursive(R.id.bottom_sheet_title, rootView);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.close_btn;
      Button closeBtn = (Button) PinyinHelper.findViewByIdRecursive(R.id.close_btn, rootView);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.history_list;
      ListView historyList = (ListView) PinyinHelper.findViewByIdRecursive(R.id.history_list, rootView);
      if (historyList == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup has succeeded.
      return new AppwidgetTargetBottomSheetTargetAddTargetLogHistoryBinding((LinearLayout) rootView,
          bottomSheetTitle, closeBtn, historyList);
    }
    // Reached only via break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
