/*
 * Binds the appwidget_time_view_feature_choose_date layout: a LinearLayout root with a click
 * frame, title and detail text views, and a radio group with two radio buttons, lunar and solar.
 * inflate builds the tree and passes it to bind. bind resolves six ids in order and fails on the
 * first null lookup with a NullPointerException naming that id. No field aliases the root here; it
 * is reached only through getRoot.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTimeViewFeatureChooseDateBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout clickLayout;

  @NonNull
  public final RadioGroup dateTypeGroup;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView featureTitleTv;

  /**
   * lunar and solar are looked up as separate ids from dateTypeGroup; bind does not check that
   * they are inside that group.
   */
  @NonNull
  public final RadioButton lunar;

  @NonNull
  public final RadioButton solar;

  private AppwidgetTimeViewFeatureChooseDateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout clickLayout, @NonNull RadioGroup dateTypeGroup,
      @NonNull TextView detailTv, @NonNull TextView featureTitleTv, @NonNull RadioButton lunar,
      @NonNull RadioButton solar) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.dateTypeGroup = dateTypeGroup;
    this.detailTv = detailTv;
    this.featureTitleTv = featureTitleTv;
    this.lunar = lunar;
    this.solar = solar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeViewFeatureChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens through addView below, which
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_time_view_feature_choose_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureChooseDateBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw after this block; id keeps the value of the lookup that
    // failed.
    missingId: {
      id = R.id.click_layout;
      FrameLayout clickLayout = (FrameLayout) PinyinHelper.findViewById(id, rootView);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.date_type_group;
      RadioGroup dateTypeGroup = (RadioGroup) PinyinHelper.findViewById(id, rootView);
      if (dateTypeGroup == null) {
        break missingId;
      }

      id = R.id.detail_tv;
      TextView detailTv = (TextView) PinyinHelper.findViewById(id, rootView);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // The group is resolved before its buttons, so a layout missing both date_type_group and
      // lunar reports date_type_group.
      id = R.id.lunar;
      RadioButton lunar = (RadioButton) PinyinHelper.findViewById(id, rootView);
      if (lunar == null) {
        break missingId;
      }

      id = R.id.solar;
      RadioButton solar = (RadioButton) PinyinHelper.findViewById(id, rootView);
      if (solar == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AppwidgetTimeViewFeatureChooseDateBinding((LinearLayout) rootView, clickLayout,
          dateTypeGroup, detailTv, featureTitleTv, lunar, solar);
    }
    // For example, if every id up to lunar is found but solar is not, id is R.id.solar and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
