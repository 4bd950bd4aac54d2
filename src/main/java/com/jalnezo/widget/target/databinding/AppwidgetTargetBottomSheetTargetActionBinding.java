/*
 * Binds the eight views of the appwidget_target_bottom_sheet_target_action layout, whose root is a
 * LinearLayout, to public final fields. inflate creates the tree without attaching it, adds it to
 * parent only on request, then calls bind. bind checks the ids one after another and calls the
 * private constructor only when all eight are found, so a returned binding never holds a null
 * field. The first missing id ends binding with a NullPointerException that carries its resource
 * name.
 */
package com.jalnezo.widget.target.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTargetBottomSheetTargetActionBinding implements BindingRoot {
  /**
   * The view passed to bind, cast to LinearLayout; callers reach it only through getRoot.
   */
  private final LinearLayout rootView;

  public final TextView actionTitleTv;

  /**
   * bind's cast requires a Button or subclass here. The TextView fields also accept a Button,
   * since Button extends TextView.
   */
  public final Button addBtn;

  public final TextView addLogBtn;

  public final TextView clearHistoryBtn;

  public final Button closeBtn;

  public final TextView delBtn;

  public final TextView editBtn;

  public final TextView logHistoryBtn;

  private AppwidgetTargetBottomSheetTargetActionBinding(LinearLayout rootView,
      TextView actionTitleTv, Button addBtn, TextView addLogBtn,
      TextView clearHistoryBtn, Button closeBtn, TextView delBtn,
      TextView editBtn, TextView logHistoryBtn) {
    this.rootView = rootView;
    this.actionTitleTv = actionTitleTv;
    this.addBtn = addBtn;
    this.addLogBtn = addLogBtn;
    this.clearHistoryBtn = clearHistoryBtn;
    this.closeBtn = closeBtn;
    this.delBtn = delBtn;
    this.editBtn = editBtn;
    this.logHistoryBtn = logHistoryBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTargetBottomSheetTargetActionBinding inflate(
      LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  public static AppwidgetTargetBottomSheetTargetActionBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false, and attaching is done by addView below; attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.appwidget_target_bottom_sheet_target_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTargetBottomSheetTargetActionBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_title_tv;
      // Lookups run in field order. The first null result breaks out, and ids after it are never
      // searched.
      TextView actionTitleTv = (TextView) PinyinHelper.findViewByIdRecursive(R.id.action_title_tv, rootView);
      if (actionTitleTv == null) {
        break missingId;
      }

      id = R.id.add_btn;
      Button addBtn = (Button) PinyinHelper.findViewByIdRecursive(R.id.add_btn, rootView);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.add_log_btn;
      TextView addLogBtn = (TextView) PinyinHelper.findViewByIdRecursive(R.id.add_log_btn, rootView);
      if (addLogBtn == null) {
        break missingId;
      }

      id = R.id.clear_history_btn;
      TextView clearHistoryBtn = (TextView) PinyinHelper.findViewByIdRecursive(R.id.clear_history_btn, rootView);
      if (clearHistoryBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      Button closeBtn = (Button) PinyinHelper.findViewByIdRecursive(R.id.close_btn, rootView);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.del_btn;
      TextView delBtn = (TextView) PinyinHelper.findViewByIdRecursive(R.id.del_btn, rootView);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      TextView editBtn = (TextView) PinyinHelper.findViewByIdRecursive(R.id.edit_btn, rootView);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.log_history_btn;
      TextView logHistoryBtn = (TextView) PinyinHelper.findViewByIdRecursive(R.id.log_history_btn, rootView);
      if (logHistoryBtn == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-LinearLayout root with a
      // missing child reports the missing id rather than a ClassCastException.
      return new AppwidgetTargetBottomSheetTargetActionBinding((LinearLayout) rootView,
          actionTitleTv, addBtn, addLogBtn, clearHistoryBtn, closeBtn, delBtn, editBtn,
          logHistoryBtn);
    }
    // getResourceName gives the id in package:type/entry form, which makes the error message
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
