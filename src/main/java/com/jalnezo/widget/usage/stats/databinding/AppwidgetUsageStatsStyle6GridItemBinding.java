/*
 * Binds one style-6 grid cell that shows an app icon, a usage-time text and a progress bar image
 * inside its layout. inflate creates the cell and hands the root to bind. bind looks up four
 * children by id in order, takes the root RelativeLayout as itemLayout, and constructs the holder
 * only when each lookup is non-null. A missing child aborts with a NullPointerException naming its
 * resource.
 */
package com.jalnezo.widget.usage.stats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetUsageStatsStyle6GridItemBinding implements BindingRoot {
  /**
   * Root returned by getRoot; itemLayout is the same view.
   */
  private final RelativeLayout rootView;

  public final ImageView appIconImg;

  public final TextView appUsageTimeTv;

  public final RelativeLayout itemLayout;

  public final ImageView progressBarImg;

  public final LinearLayout progressBarLayout;

  /**
   * Only bind calls this, after all lookups have succeeded.
   */
  private AppwidgetUsageStatsStyle6GridItemBinding(RelativeLayout rootView,
      ImageView appIconImg, TextView appUsageTimeTv,
      RelativeLayout itemLayout, ImageView progressBarImg,
      LinearLayout progressBarLayout) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.appUsageTimeTv = appUsageTimeTv;
    this.itemLayout = itemLayout;
    this.progressBarImg = progressBarImg;
    this.progressBarLayout = progressBarLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetUsageStatsStyle6GridItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetUsageStatsStyle6GridItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Unattached inflation followed by a manual addView keeps the returned View as the cell root
    // even when attaching.
    View root = inflater.inflate(R.layout.appwidget_usage_stats_style_6_grid_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetUsageStatsStyle6GridItemBinding bind(View rootView) {
    int id;
    // On any null lookup, control breaks out here to the throw, and id records which lookup
    // failed.
    missingId: {
      id = R.id.app_icon_img;
      ImageView appIconImg = (ImageView) PinyinHelper.findView(R.id.app_icon_img, rootView);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.app_usage_time_tv;
      TextView appUsageTimeTv = (TextView) PinyinHelper.findView(R.id.app_usage_time_tv, rootView);
      if (appUsageTimeTv == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for; this runs after the first two lookups,
      // so a wrong root type is detected only if those succeed.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.progress_bar_img;
      ImageView progressBarImg = (ImageView) PinyinHelper.findView(R.id.progress_bar_img, rootView);
      if (progressBarImg == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = (LinearLayout) PinyinHelper.findView(R.id.progress_bar_layout, rootView);
      if (progressBarLayout == null) {
        break missingId;
      }

      return new AppwidgetUsageStatsStyle6GridItemBinding((RelativeLayout) rootView, appIconImg,
          appUsageTimeTv, itemLayout, progressBarImg, progressBarLayout);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
