/*
 * Binds the style-6 usage-stats widget layout: a RelativeLayout root holding background and
 * content frames, a count text, and the widget top and view layouts. Creation goes through inflate
 * and then bind, which finds the five children by id one after another. It builds the holder only
 * if none of them is null; otherwise it throws a NullPointerException carrying the missing view's
 * resource name. The root doubles as parentLayout.
 */
package com.jalnezo.widget.usage.stats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetUsageStatsStyle6Binding implements BindingRoot {
  /**
   * Root returned by getRoot; same instance as parentLayout.
   */
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  public final FrameLayout contentLayout;

  public final TextView countTv;

  public final RelativeLayout parentLayout;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  /**
   * Reached only from bind, once every child view has been found.
   */
  private AppwidgetUsageStatsStyle6Binding(RelativeLayout rootView,
      FrameLayout bgLayout, FrameLayout contentLayout,
      TextView countTv, RelativeLayout parentLayout,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.contentLayout = contentLayout;
    this.countTv = countTv;
    this.parentLayout = parentLayout;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetUsageStatsStyle6Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true a null parent fails at addView; with false, parent may be null and
   * only affects layout parameters.
   */
  public static AppwidgetUsageStatsStyle6Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_usage_stats_style_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetUsageStatsStyle6Binding bind(View rootView) {
    int id;
    // A null from any lookup jumps past the return, and id still holds that lookup's resource id;
    // for example, a missing count_tv leaves id set to R.id.count_tv.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findView(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = (FrameLayout) PinyinHelper.findView(R.id.content_layout, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = (TextView) PinyinHelper.findView(R.id.count_tv, rootView);
      if (countTv == null) {
        break missingId;
      }

      // Cast of the root itself, done between lookups, so a wrong root type surfaces only after
      // bg_layout, content_layout and count_tv have been found.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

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

      return new AppwidgetUsageStatsStyle6Binding((RelativeLayout) rootView, bgLayout, contentLayout,
          countTv, parentLayout, wgtTopLayout, wgtViewLayout);
    }
    // The missing view's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
