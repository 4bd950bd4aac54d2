/*
 * Inflates appwidget_quick_start_alipay_2x1_style_feature and holds its LinearLayout root and the
 * grid. There is no separate bind step and no single-argument inflate, so the grid lookup runs
 * inside inflate right after inflation.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * View binding for the 2x1 style feature: a grid of the five style layouts, each cell holding the
 * layout and its tagged marker.
 */
public final class AppwidgetQuickStartAlipay2x1StyleFeatureBinding implements BindingRoot {
  @NonNull private final LinearLayout rootView;
  @NonNull
  public final GridLayout gridLayout;

  private AppwidgetQuickStartAlipay2x1StyleFeatureBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridLayout) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartAlipay2x1StyleFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root by hand lets the parent supply layout
    // params while the caller decides on attaching; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.appwidget_quick_start_alipay_2x1_style_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    GridLayout gridLayout = (GridLayout) PinyinHelper.findViewByIdRecursive(R.id.grid_layout, root);
    if (gridLayout == null) {
      // A missing grid stops construction with a NullPointerException that carries the resource
      // name of grid_layout.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.grid_layout)));
    }
    return new AppwidgetQuickStartAlipay2x1StyleFeatureBinding((LinearLayout) root, gridLayout);
  }
}
