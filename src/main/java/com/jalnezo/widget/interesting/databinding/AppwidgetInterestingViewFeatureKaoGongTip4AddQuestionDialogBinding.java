/*
 * Holds typed references to the three EditText fields of the tip 4 add-question dialog layout,
 * whose root is a FrameLayout. Either inflate overload produces the view tree and passes it to
 * bind. bind validates mi_edit, pre_edit and suf_edit one after another and either returns an
 * instance whose child fields are all non-null or throws.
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

public final class AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText miEdit;

  @NonNull
  public final EditText preEdit;

  @NonNull
  public final EditText sufEdit;

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the returned view as the dialog root.
    // It also lets parent's type shape the root's layout params before any addView.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_4_add_question_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding(
      @NonNull FrameLayout rootView, @NonNull EditText miEdit, @NonNull EditText preEdit,
      @NonNull EditText sufEdit) {
    this.rootView = rootView;
    this.miEdit = miEdit;
    this.preEdit = preEdit;
    this.sufEdit = sufEdit;
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding bind(
      @NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can name the
    // failed lookup.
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

      return new AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding((FrameLayout) rootView, miEdit,
          preEdit, sufEdit);
    }
    // Resolves the integer ID to its resource name, so the message shows the suf_edit entry, for
    // example, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
