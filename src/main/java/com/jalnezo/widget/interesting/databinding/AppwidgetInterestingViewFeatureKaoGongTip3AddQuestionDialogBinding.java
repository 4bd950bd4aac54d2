/*
 * Binds the three EditTexts of a FrameLayout-rooted dialog layout to final fields, so callers read
 * and write them without further lookups. inflate builds the tree from the tip 3 layout, and bind
 * checks mi_edit, pre_edit and suf_edit in order. The first missing one becomes a
 * NullPointerException naming its resource.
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

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetInterestingViewFeatureKaoGongTip3AddQuestionDialogBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText miEdit;

  @NonNull
  public final EditText preEdit;

  @NonNull
  public final EditText sufEdit;

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip3AddQuestionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip3AddQuestionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_3_add_question_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    // Returns the same view that bind was given, typed as FrameLayout.
    return rootView;
  }

  private AppwidgetInterestingViewFeatureKaoGongTip3AddQuestionDialogBinding(
      @NonNull FrameLayout rootView, @NonNull EditText miEdit, @NonNull EditText preEdit,
      @NonNull EditText sufEdit) {
    this.rootView = rootView;
    this.miEdit = miEdit;
    this.preEdit = preEdit;
    this.sufEdit = sufEdit;
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip3AddQuestionDialogBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mi_edit;
      EditText miEdit = PinyinHelper.findChildView(R.id.mi_edit, rootView);
      if (miEdit == null) {
        break missingId;
      }

      id = R.id.pre_edit;
      EditText preEdit = PinyinHelper.findChildView(R.id.pre_edit, rootView);
      if (preEdit == null) {
        break missingId;
      }

      id = R.id.suf_edit;
      EditText sufEdit = PinyinHelper.findChildView(R.id.suf_edit, rootView);
      if (sufEdit == null) {
        break missingId;
      }

      // Only reached when all three lookups are non-null. A root that is not a FrameLayout fails
      // the cast with ClassCastException.
      return new AppwidgetInterestingViewFeatureKaoGongTip3AddQuestionDialogBinding((FrameLayout) rootView, miEdit,
          preEdit, sufEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no throws clause or catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
