/*
 * Inflates or binds the set-random layout and keeps typed references to the minimum and maximum
 * buttons and their two text values under a LinearLayout root. Both inflate overloads end in bind,
 * which looks up the four views and hands them straight to the private constructor.
 */
package com.jalnezo.widget.random.databinding;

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
 * Binds the random number's bounds row: the minimum and maximum buttons and their values.
 */
public final class AppwidgetRandomViewFeatureSetRandomBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View minBtn;

  @NonNull
  public final View maxBtn;

  @NonNull
  public final TextView textMin;

  @NonNull
  public final TextView textMax;

  private AppwidgetRandomViewFeatureSetRandomBinding(@NonNull LinearLayout rootView,
      @NonNull View minBtn, @NonNull View maxBtn, @NonNull TextView textMin,
      @NonNull TextView textMax) {
    this.rootView = rootView;
    this.minBtn = minBtn;
    this.maxBtn = maxBtn;
    this.textMin = textMin;
    this.textMax = textMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetRandomViewFeatureSetRandomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetRandomViewFeatureSetRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done by hand, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.appwidget_random_view_feature_set_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetRandomViewFeatureSetRandomBinding bind(@NonNull View rootView) {
    // This bind makes no null check: whatever each lookup returns is stored as is, and the only
    // failure raised here is a ClassCastException when the root is not a LinearLayout.
    return new AppwidgetRandomViewFeatureSetRandomBinding((LinearLayout) rootView,
        PinyinHelper.findViewByIdRecursive(R.id.min_btn, rootView),
        PinyinHelper.findViewByIdRecursive(R.id.max_btn, rootView),
        PinyinHelper.findViewByIdRecursive(R.id.text_min, rootView),
        PinyinHelper.findViewByIdRecursive(R.id.text_max, rootView));
  }
}
