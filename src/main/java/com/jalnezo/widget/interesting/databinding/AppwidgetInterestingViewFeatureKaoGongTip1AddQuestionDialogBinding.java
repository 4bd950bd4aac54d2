/*
 * Gives typed access to the pre and suf EditText fields of the
 * appwidget_interesting_view_feature_kao_gong_tip_1_add_question_dialog layout, whose root is a
 * FrameLayout. Both inflate overloads inflate the layout and call bind. bind requires both edit
 * fields, checks pre_edit first, and throws naming the first id it cannot find.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText preEdit;

  @NonNull
  public final EditText sufEdit;

  /**
   * Private, so only bind creates instances, and only after finding both fields.
   */
  private AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding(
      @NonNull FrameLayout rootView, @NonNull EditText preEdit, @NonNull EditText sufEdit) {
    this.rootView = rootView;
    this.preEdit = preEdit;
    this.sufEdit = sufEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the inflated root rather than parent; the manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_1_add_question_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding bind(
      @NonNull View rootView) {
    int id;
    // Any break jumps to the throw after the block, with id holding the lookup that returned null;
    // if pre_edit and suf_edit are both absent, pre_edit is reported.
    missingId: {
      id = R.id.pre_edit;
      EditText preEdit = (EditText) PinyinHelper.findChildView(id, rootView);
      if (preEdit == null) {
        break missingId;
      }

      id = R.id.suf_edit;
      EditText sufEdit = (EditText) PinyinHelper.findChildView(id, rootView);
      if (sufEdit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding(
          (FrameLayout) rootView, preEdit, sufEdit);
    }
    // getResourceName maps the kept id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
