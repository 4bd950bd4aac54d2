/*
 * Wraps a layout rooted in a FrameLayout and exposes its three EditText children as final fields.
 * inflate creates the view tree from its layout resource and hands it to bind. bind resolves
 * mi_edit, pre_edit and suf_edit in that order and constructs the binding only when every lookup
 * succeeds.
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

public final class AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText miEdit;

  @NonNull
  public final EditText preEdit;

  @NonNull
  public final EditText sufEdit;

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. With attachToRoot false the inflater returns the
    // new root, which addView attaches when asked.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_2_add_question_dialog, parent, false);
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

  private AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding(
      @NonNull FrameLayout rootView, @NonNull EditText miEdit, @NonNull EditText preEdit,
      @NonNull EditText sufEdit) {
    this.rootView = rootView;
    this.miEdit = miEdit;
    this.preEdit = preEdit;
    this.sufEdit = sufEdit;
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding bind(
      @NonNull View rootView) {
    // id is reassigned before every lookup, so whichever check breaks out of the labeled block
    // leaves the failed view's ID in it. A null suf_edit, for example, leaves id = R.id.suf_edit.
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

      return new AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding((FrameLayout) rootView, miEdit,
          preEdit, sufEdit);
    }
    // Reached only via break. The message uses the package:type/entry name that getResourceName
    // returns instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
