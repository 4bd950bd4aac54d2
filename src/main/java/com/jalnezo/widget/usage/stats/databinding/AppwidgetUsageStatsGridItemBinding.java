/*
 * Binds the views of one usage-stats grid cell to typed fields. inflate builds the cell layout,
 * optionally adds it to a parent, and passes the root to bind. bind resolves five child views by
 * id in order and then wraps the root, which must be a FrameLayout and is exposed both by getRoot
 * and as parentLayout. Any child that cannot be found stops binding with a NullPointerException
 * that names its resource id.
 */
package com.jalnezo.widget.usage.stats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetUsageStatsGridItemBinding implements BindingRoot {
  /**
   * The inflated root; parentLayout refers to this same FrameLayout.
   */
  private final FrameLayout rootView;

  public final ImageView appIconImg;

  public final LinearLayout appIconLayout;

  public final TextView appNameTv;

  public final TextView appUsageTv;

  public final ImageView bgImg;

  public final FrameLayout parentLayout;

  private AppwidgetUsageStatsGridItemBinding(FrameLayout rootView,
      ImageView appIconImg, LinearLayout appIconLayout,
      TextView appNameTv, TextView appUsageTv, ImageView bgImg,
      FrameLayout parentLayout) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.appIconLayout = appIconLayout;
    this.appNameTv = appNameTv;
    this.appUsageTv = appUsageTv;
    this.bgImg = bgImg;
    this.parentLayout = parentLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment, so the returned root is detached.
   */
  public static AppwidgetUsageStatsGridItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetUsageStatsGridItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so the returned View is always the
    // cell root that bind needs; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.appwidget_usage_stats_grid_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetUsageStatsGridItemBinding bind(View rootView) {
    int id;
    // A null lookup skips the rest of the block; the last id assigned before the break is the one
    // reported.
    missingId: {
      id = R.id.app_icon_img;
      ImageView appIconImg = (ImageView) PinyinHelper.findView(R.id.app_icon_img, rootView);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.app_icon_layout;
      LinearLayout appIconLayout = (LinearLayout) PinyinHelper.findView(R.id.app_icon_layout, rootView);
      if (appIconLayout == null) {
        break missingId;
      }

      id = R.id.app_name_tv;
      TextView appNameTv = (TextView) PinyinHelper.findView(R.id.app_name_tv, rootView);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.app_usage_tv;
      TextView appUsageTv = (TextView) PinyinHelper.findView(R.id.app_usage_tv, rootView);
      if (appUsageTv == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = (ImageView) PinyinHelper.findView(R.id.bg_img, rootView);
      if (bgImg == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new AppwidgetUsageStatsGridItemBinding((FrameLayout) rootView, appIconImg,
          appIconLayout, appNameTv, appUsageTv, bgImg, parentLayout);
    }
    // getResourceName converts the recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
