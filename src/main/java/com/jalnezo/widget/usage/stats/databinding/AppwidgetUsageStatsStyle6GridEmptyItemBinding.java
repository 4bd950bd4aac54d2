/*
 * Wraps the layout of an empty style-6 grid cell, whose root RelativeLayout is its only bound
 * view. inflate produces the root and bind wraps it without any child lookups. bind therefore
 * fails only on a null root or one that is not a RelativeLayout.
 */
package com.jalnezo.widget.usage.stats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class AppwidgetUsageStatsStyle6GridEmptyItemBinding implements BindingRoot {
  /**
   * Same object as itemLayout.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout itemLayout;

  private AppwidgetUsageStatsStyle6GridEmptyItemBinding(RelativeLayout rootView,
      RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetUsageStatsStyle6GridEmptyItemBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetUsageStatsStyle6GridEmptyItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always receives the cell root.
    View root = inflater.inflate(R.layout.appwidget_usage_stats_style_6_grid_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetUsageStatsStyle6GridEmptyItemBinding bind(View rootView) {
    // Casts accept null, so without this check a null root would yield a holder whose views are
    // all null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and itemLayout are one view; a root of another type throws ClassCastException.
    RelativeLayout itemLayout = (RelativeLayout) rootView;

    return new AppwidgetUsageStatsStyle6GridEmptyItemBinding((RelativeLayout) rootView, itemLayout);
  }
}
