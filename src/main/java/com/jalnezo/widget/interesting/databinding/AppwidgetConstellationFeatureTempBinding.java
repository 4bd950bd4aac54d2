/*
 * Gives typed access to the temperature row's layout: the two wrapper views and the value text
 * view under a LinearLayout root. Both inflate overloads end in bind, which fetches the three
 * children with PinyinHelper.findViewByIdRecursive and passes them straight to the constructor.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Binds the air conditioner's temperature row: the step-down and step-up buttons and the value.
 */
public final class AppwidgetConstellationFeatureTempBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View wrapSeekbarUp;

  @NonNull
  public final View wrapSeekbarDown;

  @NonNull
  public final TextView tempValTv;

  private AppwidgetConstellationFeatureTempBinding(@NonNull LinearLayout rootView,
      @NonNull View wrapSeekbarUp, @NonNull View wrapSeekbarDown, @NonNull TextView tempValTv) {
    this.rootView = rootView;
    this.wrapSeekbarUp = wrapSeekbarUp;
    this.wrapSeekbarDown = wrapSeekbarDown;
    this.tempValTv = tempValTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetConstellationFeatureTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetConstellationFeatureTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; addView does the attaching, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.appwidget_constellation_feature_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetConstellationFeatureTempBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout, so a layout with another root type throws
    // ClassCastException here, before the holder is built.
    return new AppwidgetConstellationFeatureTempBinding((LinearLayout) rootView,
        PinyinHelper.findViewByIdRecursive(R.id.wrap_seekbar_up, rootView),
        PinyinHelper.findViewByIdRecursive(R.id.wrap_seekbar_down, rootView),
        PinyinHelper.findViewByIdRecursive(R.id.temp_val_tv, rootView));
  }
}
