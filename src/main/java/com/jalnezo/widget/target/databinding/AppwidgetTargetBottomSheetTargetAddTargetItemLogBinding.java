/*
 * Binds the add-log form of appwidget_target_bottom_sheet_target_add_target_item_log, which is a
 * title, a Button and three EditText fields under a LinearLayout root. inflate creates the tree
 * unattached, adds it to parent when asked, and passes it to bind. bind looks up the five ids in
 * order, stops at the first one missing, and otherwise returns a holder whose fields are all
 * non-null.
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

public final class AppwidgetTargetBottomSheetTargetAddTargetItemLogBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final Button addBtn;

  public final TextView bottomSheetTitle;

  /**
   * target_last_num_et and target_num_et are separate ids with separate lookups, so either one can
   * be the reported missing view.
   */
  public final EditText targetLastNumEt;

  public final EditText targetNumEt;

  public final EditText targetRemarkEt;

  private AppwidgetTargetBottomSheetTargetAddTargetItemLogBinding(LinearLayout rootView,
      Button addBtn, TextView bottomSheetTitle,
      EditText targetLastNumEt, EditText targetNumEt,
      EditText targetRemarkEt) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.bottomSheetTitle = bottomSheetTitle;
    this.targetLastNumEt = targetLastNumEt;
    this.targetNumEt = targetNumEt;
    this.targetRemarkEt = targetRemarkEt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTargetBottomSheetTargetAddTargetItemLogBinding inflate(
      LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static AppwidgetTargetBottomSheetTargetAddTargetItemLogBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is left to the addView below so bind always
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.appwidget_target_bottom_sheet_target_add_target_item_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTargetBottomSheetTargetAddTargetItemLogBinding bind(
      View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_btn;
      // A null result counts as missing. The break skips the remaining lookups and the constructor
      // and goes straight to the error below.
      Button addBtn = (Button) PinyinHelper.findViewByIdRecursive(R.id.add_btn, rootView);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = (TextView) PinyinHelper.findViewByIdRecursive(R.id.bottom_sheet_title, rootView);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.target_last_num_et;
      EditText targetLastNumEt = (EditText) PinyinHelper.findViewByIdRecursive(R.id.target_last_num_et, rootView);
      if (targetLastNumEt == null) {
        break missingId;
      }

      id = R.id.target_num_et;
      EditText targetNumEt = (EditText) PinyinHelper.findViewByIdRecursive(R.id.target_num_et, rootView);
      if (targetNumEt == null) {
        break missingId;
      }

      id = R.id.target_remark_et;
      EditText targetRemarkEt = (EditText) PinyinHelper.findViewByIdRecursive(R.id.target_remark_et, rootView);
      if (targetRemarkEt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all five children have been
      // found.
      return new AppwidgetTargetBottomSheetTargetAddTargetItemLogBinding((LinearLayout) rootView,
          addBtn, bottomSheetTitle, targetLastNumEt, targetNumEt, targetRemarkEt);
    }
    // Names the id of the lookup that failed, e.g. bottom_sheet_title if add_btn was found but the
    // title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
