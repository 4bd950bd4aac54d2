/*
 * Binds the second two-option layout, comm_view_feature_boolean2, whose LinearLayout root holds a
 * RadioGroup, hide and show RadioButtons, and normal and vip title TextViews. The field set and
 * flow match the boolean1 binding except for the group and button ids, which carry a 2. bind
 * checks the group, normal title, hide button, show button and vip title in that order and builds
 * the binding only if none is null. Otherwise it throws a NullPointerException naming the first
 * missing view.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommViewFeatureBoolean2Binding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields are assigned once in the private constructor, which bind calls only after
   * every lookup succeeds.
   */
  @NonNull
  public final RadioGroup booleantoggleGroup2;

  @NonNull
  public final TextView normalBooleanTitle;

  @NonNull
  public final RadioButton templateBoolean2HideRb;

  @NonNull
  public final RadioButton templateBoolean2ShowRb;

  @NonNull
  public final TextView vipBooleanTitle;

  private CommViewFeatureBoolean2Binding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup booleantoggleGroup2, @NonNull TextView normalBooleanTitle,
      @NonNull RadioButton templateBoolean2HideRb, @NonNull RadioButton templateBoolean2ShowRb,
      @NonNull TextView vipBooleanTitle) {
    this.rootView = rootView;
    this.booleantoggleGroup2 = booleantoggleGroup2;
    this.normalBooleanTitle = normalBooleanTitle;
    this.templateBoolean2HideRb = templateBoolean2HideRb;
    this.templateBoolean2ShowRb = templateBoolean2ShowRb;
    this.vipBooleanTitle = vipBooleanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureBoolean2Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureBoolean2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; the branch below attaches the
    // root, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_view_feature_boolean2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureBoolean2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.booleantoggle_group2;
      RadioGroup booleantoggleGroup2 = (RadioGroup) PinyinHelper.findChildViewById(R.id.booleantoggle_group2, rootView);
      if (booleantoggleGroup2 == null) {
        break missingId;
      }

      id = R.id.normal_boolean_title;
      TextView normalBooleanTitle = (TextView) PinyinHelper.findChildViewById(R.id.normal_boolean_title, rootView);
      if (normalBooleanTitle == null) {
        break missingId;
      }

      id = R.id.template_boolean2_hide_rb;
      RadioButton templateBoolean2HideRb = (RadioButton) PinyinHelper.findChildViewById(R.id.template_boolean2_hide_rb, rootView);
      if (templateBoolean2HideRb == null) {
        break missingId;
      }

      id = R.id.template_boolean2_show_rb;
      RadioButton templateBoolean2ShowRb = (RadioButton) PinyinHelper.findChildViewById(R.id.template_boolean2_show_rb, rootView);
      if (templateBoolean2ShowRb == null) {
        break missingId;
      }

      // Last lookup: reaching here means the first four were found, so a null now makes the
      // message name vip_boolean_title.
      id = R.id.vip_boolean_title;
      TextView vipBooleanTitle = (TextView) PinyinHelper.findChildViewById(R.id.vip_boolean_title, rootView);
      if (vipBooleanTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new CommViewFeatureBoolean2Binding((LinearLayout) rootView, booleantoggleGroup2,
          normalBooleanTitle, templateBoolean2HideRb, templateBoolean2ShowRb, vipBooleanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
