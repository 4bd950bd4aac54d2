/*
 * Binds a two-option layout: a LinearLayout root holding a RadioGroup, a hide and a show
 * RadioButton, and normal and vip title TextViews. inflate builds the tree from
 * comm_view_feature_boolean1 and passes it to bind, and bind can also wrap an existing tree. It
 * resolves the five children in the order group, normal title, hide button, show button, vip
 * title. It returns a binding only when every one is found, and otherwise throws naming the first
 * missing id.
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

public final class CommViewFeatureBoolean1Binding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup booleantoggleGroup1;

  @NonNull
  public final TextView normalBooleanTitle;

  /**
   * Both radio buttons are kept as their own fields beside the group, which is also bound.
   */
  @NonNull
  public final RadioButton templateBoolean1HideRb;

  @NonNull
  public final RadioButton templateBoolean1ShowRb;

  @NonNull
  public final TextView vipBooleanTitle;

  private CommViewFeatureBoolean1Binding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup booleantoggleGroup1, @NonNull TextView normalBooleanTitle,
      @NonNull RadioButton templateBoolean1HideRb, @NonNull RadioButton templateBoolean1ShowRb,
      @NonNull TextView vipBooleanTitle) {
    this.rootView = rootView;
    this.booleantoggleGroup1 = booleantoggleGroup1;
    this.normalBooleanTitle = normalBooleanTitle;
    this.templateBoolean1HideRb = templateBoolean1HideRb;
    this.templateBoolean1ShowRb = templateBoolean1ShowRb;
    this.vipBooleanTitle = vipBooleanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureBoolean1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureBoolean1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is decided by attachToParent alone, never by the inflater, so a non-null parent
    // only affects layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.comm_view_feature_boolean1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureBoolean1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.booleantoggle_group1;
      RadioGroup booleantoggleGroup1 = (RadioGroup) PinyinHelper.findChildViewById(R.id.booleantoggle_group1, rootView);
      if (booleantoggleGroup1 == null) {
        break missingId;
      }

      // normal_boolean_title and vip_boolean_title are also looked up by
      // CommViewFeatureBoolean2Binding; each binding resolves them against its own rootView.
      id = R.id.normal_boolean_title;
      TextView normalBooleanTitle = (TextView) PinyinHelper.findChildViewById(R.id.normal_boolean_title, rootView);
      if (normalBooleanTitle == null) {
        break missingId;
      }

      // Trace: if template_boolean1_hide_rb is absent, the group and normal title are found, id
      // becomes this id, the lookup returns null, and the message ends with this id's resource
      // name.
      id = R.id.template_boolean1_hide_rb;
      RadioButton templateBoolean1HideRb = (RadioButton) PinyinHelper.findChildViewById(R.id.template_boolean1_hide_rb, rootView);
      if (templateBoolean1HideRb == null) {
        break missingId;
      }

      id = R.id.template_boolean1_show_rb;
      RadioButton templateBoolean1ShowRb = (RadioButton) PinyinHelper.findChildViewById(R.id.template_boolean1_show_rb, rootView);
      if (templateBoolean1ShowRb == null) {
        break missingId;
      }

      id = R.id.vip_boolean_title;
      TextView vipBooleanTitle = (TextView) PinyinHelper.findChildViewById(R.id.vip_boolean_title, rootView);
      if (vipBooleanTitle == null) {
        break missingId;
      }

      return new CommViewFeatureBoolean1Binding((LinearLayout) rootView, booleantoggleGroup1,
          normalBooleanTitle, templateBoolean1HideRb, templateBoolean1ShowRb, vipBooleanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
