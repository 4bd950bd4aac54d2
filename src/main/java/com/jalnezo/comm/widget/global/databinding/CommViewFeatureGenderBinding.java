/*
 * Binds the gender chooser: a LinearLayout root with two title TextViews and a RadioGroup holding
 * boy and girl RadioButtons. Both inflate overloads build comm_view_feature_gender and pass the
 * root to bind, the only caller of the private constructor. bind checks the five children in
 * alphabetical id order and throws a NullPointerException naming the first missing one, so a
 * returned binding has every field set. Selection state is not touched here.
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

public final class CommViewFeatureGenderBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton boyRb;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView featureTitleTvVip;

  @NonNull
  public final RadioGroup genderToggleGroup;

  @NonNull
  public final RadioButton girlRb;

  private CommViewFeatureGenderBinding(@NonNull LinearLayout rootView, @NonNull RadioButton boyRb,
      @NonNull TextView featureTitleTv, @NonNull TextView featureTitleTvVip,
      @NonNull RadioGroup genderToggleGroup, @NonNull RadioButton girlRb) {
    this.rootView = rootView;
    this.boyRb = boyRb;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
    this.genderToggleGroup = genderToggleGroup;
    this.girlRb = girlRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated view rather than the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.comm_view_feature_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureGenderBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, with girl_rb missing, four lookups pass, the fifth breaks, and the message
    // names girl_rb.
    int id;
    missingId: {
      id = R.id.boy_rb;
      RadioButton boyRb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (boyRb == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_vip;
      TextView featureTitleTvVip = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTvVip == null) {
        break missingId;
      }

      id = R.id.gender_toggle_group;
      // The group and its buttons are bound separately, so callers can read the selection either
      // from the group's checked id or from each button's checked state.
      RadioGroup genderToggleGroup = (RadioGroup) PinyinHelper.findChildViewById(id, rootView);
      if (genderToggleGroup == null) {
        break missingId;
      }

      id = R.id.girl_rb;
      RadioButton girlRb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (girlRb == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new CommViewFeatureGenderBinding((LinearLayout) rootView, boyRb, featureTitleTv,
          featureTitleTvVip, genderToggleGroup, girlRb);
    }
    // getResourceName maps the failing id to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
