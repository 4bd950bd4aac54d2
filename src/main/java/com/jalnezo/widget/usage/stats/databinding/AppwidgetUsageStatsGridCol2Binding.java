/*
 * Binds the views of the two-column usage-stats grid layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required child by id in a fixed order and builds the holder only when
 * all of them resolve. The first missing child ends the lookup with a NullPointerException naming
 * that id. The root must be a RelativeLayout, and it serves both as the value of getRoot and as
 * the parentLayout field.
 */
package com.jalnezo.widget.usage.stats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetUsageStatsGridCol2Binding implements BindingRoot {
  /**
   * Root view of the inflated layout, returned by getRoot; it is the same object as parentLayout.
   */
  private final RelativeLayout rootView;

  public final GridView appUsageList;

  public final FrameLayout emptyLayout;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final TextView tipsTv;

  public final ImageView usageBgImg;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  /**
   * Private, so instances come only from bind, after every required view has been found non-null.
   */
  private AppwidgetUsageStatsGridCol2Binding(RelativeLayout rootView,
      GridView appUsageList, FrameLayout emptyLayout,
      RelativeLayout parentLayout, ImageView square, TextView tipsTv,
      ImageView usageBgImg, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.appUsageList = appUsageList;
    this.emptyLayout = emptyLayout;
    this.parentLayout = parentLayout;
    this.square = square;
    this.tipsTv = tipsTv;
    this.usageBgImg = usageBgImg;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  public static AppwidgetUsageStatsGridCol2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetUsageStatsGridCol2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below lets the parent supply layout
    // parameters while the returned View stays the layout root, which bind needs; inflating with
    // attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.appwidget_usage_stats_grid_col_2, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetUsageStatsGridCol2Binding bind(View rootView) {
    // Holds the id of the view being looked up, so after a break the error message names the exact
    // view that was missing.
    int id;
    // Each lookup that yields null breaks out of this labeled block and falls through to the throw
    // below; reaching the return means all seven looked-up views exist.
    missingId: {
      id = R.id.app_usage_list;
      GridView appUsageList = (GridView) PinyinHelper.findView(R.id.app_usage_list, rootView);
      if (appUsageList == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      FrameLayout emptyLayout = (FrameLayout) PinyinHelper.findView(R.id.empty_layout, rootView);
      if (emptyLayout == null) {
        break missingId;
      }

      // Not looked up: the root itself is used, so a root of any other type fails here with a
      // ClassCastException rather than the missing-view error.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findView(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = (TextView) PinyinHelper.findView(R.id.tips_tv, rootView);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.usage_bg_img;
      ImageView usageBgImg = (ImageView) PinyinHelper.findView(R.id.usage_bg_img, rootView);
      if (usageBgImg == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findView(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findView(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetUsageStatsGridCol2Binding((RelativeLayout) rootView, appUsageList,
          emptyLayout, parentLayout, square, tipsTv, usageBgImg, wgtTopLayout, wgtViewLayout);
    }
    // Turns the numeric id into its resource name for the message, so a missing empty_layout is
    // reported by that name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
