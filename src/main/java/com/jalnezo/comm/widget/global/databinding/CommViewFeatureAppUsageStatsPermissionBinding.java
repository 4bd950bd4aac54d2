/*
 * Binds comm_view_feature_app_usage_stats_permission: after inflating, bind finds an entry
 * FrameLayout plus a title TextView and a subtitle TextView by id, and stores them with the
 * LinearLayout root. Lookups run in the order entry layout, subtitle, title. The first one that
 * returns null ends the search with a NullPointerException naming that id.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommViewFeatureAppUsageStatsPermissionBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by entry_app_usage_stats_layout; a view of another type under that id fails the
   * FrameLayout cast in bind.
   */
  @NonNull
  public final FrameLayout entryAppUsageStatsLayout;

  @NonNull
  public final TextView featureSubtitleTv;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public static CommViewFeatureAppUsageStatsPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot() into a
    // container.
    @SuppressWarnings("unchecked")
    CommViewFeatureAppUsageStatsPermissionBinding viewBinding = inflate(inflater, null, false);
    return viewBinding;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CommViewFeatureAppUsageStatsPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root; parent is used only to build the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.comm_view_feature_app_usage_stats_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private CommViewFeatureAppUsageStatsPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout entryAppUsageStatsLayout, @NonNull TextView featureSubtitleTv,
      @NonNull TextView featureTitleTv) {
    this.rootView = rootView;
    this.entryAppUsageStatsLayout = entryAppUsageStatsLayout;
    this.featureSubtitleTv = featureSubtitleTv;
    this.featureTitleTv = featureTitleTv;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CommViewFeatureAppUsageStatsPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks to the same throw below, so one message format covers all three
    // children.
    missingId: {
      id = R.id.entry_app_usage_stats_layout;
      FrameLayout entryAppUsageStatsLayout = (FrameLayout) PinyinHelper.findChildView(id, rootView);
      if (entryAppUsageStatsLayout == null) {
        break missingId;
      }

      id = R.id.feature_subtitle_tv;
      TextView featureSubtitleTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (featureSubtitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      return new CommViewFeatureAppUsageStatsPermissionBinding((LinearLayout) rootView,
          entryAppUsageStatsLayout, featureSubtitleTv, featureTitleTv);
    }
    // Example: with the entry layout and subtitle present but feature_title_tv absent, id is
    // R.id.feature_title_tv, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
