/*
 * Gives typed access to the two EditText fields of the
 * appwidget_interesting_view_feature_kao_gong_tip_10_add_question_dialog layout, which sit under a
 * FrameLayout root. inflate creates the tree and defers to bind. bind finds pre_edit and then
 * suf_edit, and builds the instance only when both exist; otherwise it throws an exception naming
 * the missing id.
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

public final class AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText preEdit;

  @NonNull
  public final EditText sufEdit;

  /**
   * Private, so every instance comes from bind with both edit fields already confirmed non-null.
   */
  private AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding(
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
  public static AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view, not parent, is returned for bind; when
    // attachToParent is true, the caller must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_10_add_question_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding bind(
      @NonNull View rootView) {
    int id;
    // A break skips the return and reaches the throw with id still naming the lookup that failed;
    // pre_edit is checked first, so if both are missing, pre_edit is reported.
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
      return new AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding(
          (FrameLayout) rootView, preEdit, sufEdit);
    }
    // getResourceName expands the numeric id into its resource name so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
