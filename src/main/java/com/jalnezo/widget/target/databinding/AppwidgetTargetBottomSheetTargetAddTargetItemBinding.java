/*
 * Binds the add-target form of appwidget_target_bottom_sheet_target_add_target_item, which is a
 * title TextView, a Button and four EditText fields under a LinearLayout root. inflate builds the
 * tree detached, optionally adds it to parent, then hands it to bind. bind resolves the six ids in
 * order and builds the holder only if none is missing. Otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.jalnezo.widget.target.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTargetBottomSheetTargetAddTargetItemBinding implements BindingRoot {
  private final LinearLayout rootView;

  /**
   * add_btn is also bound by other layouts in this package; each binding searches only below its
   * own root, so the ids do not collide.
   */
  public final Button addBtn;

  public final TextView bottomSheetTitle;

  public final EditText encourageEt;

  /**
   * Only the EditText reference is held; no text is read, parsed or checked in this class.
   */
  public final EditText targetNumEt;

  public final EditText targetTitleEt;

  public final EditText targetUnitEt;

  private AppwidgetTargetBottomSheetTargetAddTargetItemBinding(LinearLayout rootView,
      Button addBtn, TextView bottomSheetTitle, EditText encourageEt,
      EditText targetNumEt, EditText targetTitleEt, EditText targetUnitEt) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.bottomSheetTitle = bottomSheetTitle;
    this.encourageEt = encourageEt;
    this.targetNumEt = targetNumEt;
    this.targetTitleEt = targetTitleEt;
    this.targetUnitEt = targetUnitEt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTargetBottomSheetTargetAddTargetItemBinding inflate(
      LayoutInflater inflater) {
    // Null parent with no attaching, so the returned root has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static AppwidgetTargetBottomSheetTargetAddTargetItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true; the addView call below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_target_bottom_sheet_target_add_target_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTargetBottomSheetTargetAddTargetItemBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_btn;
      // A found view of another type fails this cast with ClassCastException, not with the
      // missing-view message.
      Button addBtn = (Button) PinyinHelper.findViewByIdRecursive(R.id.add_btn, rootView);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = (TextView) PinyinHelper.findViewByIdRecursive(R.id.bottom_sheet_title, rootView);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.encourage_et;
      EditText encourageEt = (EditText) PinyinHelper.findViewByIdRecursive(R.id.encourage_et, rootView);
      if (encourageEt == null) {
        break missingId;
      }

      id = R.id.target_num_et;
      EditText targetNumEt = (EditText) PinyinHelper.findViewByIdRecursive(R.id.target_num_et, rootView);
      if (targetNumEt == null) {
        break missingId;
      }

      id = R.id.target_title_et;
      EditText targetTitleEt = (EditText) PinyinHelper.findViewByIdRecursive(R.id.target_title_et, rootView);
      if (targetTitleEt == null) {
        break missingId;
      }

      id = R.id.target_unit_et;
      EditText targetUnitEt = (EditText) PinyinHelper.findViewByIdRecursive(R.id.target_unit_et, rootView);
      if (targetUnitEt == null) {
        break missingId;
      }

      // The root cast happens last, so a LinearLayout root is needed only once all six children
      // exist.
      return new AppwidgetTargetBottomSheetTargetAddTargetItemBinding((LinearLayout) rootView,
          addBtn, bottomSheetTitle, encourageEt, targetNumEt, targetTitleEt, targetUnitEt);
    }
    // id holds the failed lookup. If encourage_et and target_unit_et are both absent, encourage_et
    // is reported because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
