/*
 * Binds the app list show-type option block: a LinearLayout root with a title text, a RadioGroup
 * and three radio buttons named all, install and system. The two inflate overloads load the layout
 * and delegate to bind. bind resolves each child by id and fails fast with a NullPointerException
 * naming the first one that is absent. Otherwise it returns a holder whose public fields expose
 * the views for callers to read or attach listeners to.
 */
package com.jalnezo.widget.app.box.databinding;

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

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetAppBoxViewFeatureAppListShowTypeBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton allRb;

  @NonNull
  public final RadioGroup appTypeToggleGroup;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioButton installRb;

  @NonNull
  public final RadioButton systemRb;

  private AppwidgetAppBoxViewFeatureAppListShowTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton allRb, @NonNull RadioGroup appTypeToggleGroup,
      @NonNull TextView featureTitleTv, @NonNull RadioButton installRb,
      @NonNull RadioButton systemRb) {
    this.rootView = rootView;
    this.allRb = allRb;
    this.appTypeToggleGroup = appTypeToggleGroup;
    this.featureTitleTv = featureTitleTv;
    this.installRb = installRb;
    this.systemRb = systemRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureAppListShowTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureAppListShowTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.appwidget_app_box_view_feature_app_list_show_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureAppListShowTypeBinding bind(@NonNull View rootView) {
    int id;
    // Checks follow the order all_rb, app_type_toggle_group, feature_title_tv, install_rb,
    // system_rb. For example, with only system_rb missing, four lookups succeed and the error
    // names system_rb.
    missingId: {
      id = R.id.all_rb;
      RadioButton allRb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (allRb == null) {
        break missingId;
      }

      id = R.id.app_type_toggle_group;
      // Each cast assumes the layout declares that id on the matching widget type. A different
      // type surfaces as ClassCastException, not as the missing-view error.
      RadioGroup appTypeToggleGroup = (RadioGroup) PinyinHelper.findChildViewById(id, rootView);
      if (appTypeToggleGroup == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.install_rb;
      RadioButton installRb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (installRb == null) {
        break missingId;
      }

      id = R.id.system_rb;
      RadioButton systemRb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (systemRb == null) {
        break missingId;
      }

      return new AppwidgetAppBoxViewFeatureAppListShowTypeBinding((LinearLayout) rootView, allRb,
          appTypeToggleGroup, featureTitleTv, installRb, systemRb);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message identifies
    // which id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
