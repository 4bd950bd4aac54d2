/*
 * Binds the calendar data source picker: a LinearLayout root holding a RadioGroup with two
 * RadioButtons and a title TextView. inflate creates the tree from
 * comm_view_feature_calendar_data_source and delegates to bind, which resolves the four children
 * in a fixed order and builds the binding through the private constructor. bind either returns a
 * binding with every field set or throws, so callers can use the fields without null checks.
 * Nothing here reads or sets which button is checked.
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

public final class CommViewFeatureCalendarDataSourceBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton androidBtn;

  @NonNull
  public final RadioGroup calendarDataSourceToggleGroup;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioButton manufacturerBtn;

  private CommViewFeatureCalendarDataSourceBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton androidBtn, @NonNull RadioGroup calendarDataSourceToggleGroup,
      @NonNull TextView featureTitleTv, @NonNull RadioButton manufacturerBtn) {
    this.rootView = rootView;
    this.androidBtn = androidBtn;
    this.calendarDataSourceToggleGroup = calendarDataSourceToggleGroup;
    this.featureTitleTv = featureTitleTv;
    this.manufacturerBtn = manufacturerBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureCalendarDataSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureCalendarDataSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded false. Inflating with attach true would return the parent rather
    // than the new view, so inflating detached keeps root pointing at the layout's own top view,
    // which bind needs. When attachToParent is true, addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.comm_view_feature_calendar_data_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureCalendarDataSourceBinding bind(@NonNull View rootView) {
    // Lookups run in alphabetical id order, and id keeps whichever one failed so the message after
    // the block names it. For example, if manufacturer_btn is missing, the first three lookups
    // pass and the error names manufacturer_btn.
    int id;
    missingId: {
      id = R.id.android_btn;
      RadioButton androidBtn = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (androidBtn == null) {
        break missingId;
      }

      id = R.id.calendar_data_source_toggle_group;
      // The cast depends on the layout: a view under this id that is not a RadioGroup throws
      // ClassCastException here rather than producing the NullPointerException below.
      RadioGroup calendarDataSourceToggleGroup = (RadioGroup) PinyinHelper.findChildViewById(id, rootView);
      if (calendarDataSourceToggleGroup == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.manufacturer_btn;
      RadioButton manufacturerBtn = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (manufacturerBtn == null) {
        break missingId;
      }

      return new CommViewFeatureCalendarDataSourceBinding((LinearLayout) rootView, androidBtn,
          calendarDataSourceToggleGroup, featureTitleTv, manufacturerBtn);
    }
    // Only reached by a break. The label and this local share the name missingId, which Java
    // allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
