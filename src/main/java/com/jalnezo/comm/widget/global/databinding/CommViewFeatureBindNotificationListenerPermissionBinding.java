/*
 * Holds typed references into a layout whose LinearLayout root contains a FrameLayout entry area
 * plus subtitle and title TextViews. inflate creates the tree and hands its root to bind, while
 * bind alone can wrap a tree inflated elsewhere. In both cases the entry layout, subtitle and
 * title are resolved in that order, and a missing one aborts with its resource name.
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

public final class CommViewFeatureBindNotificationListenerPermissionBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout container rather than a single widget; bind only checks its presence and type,
   * not its contents.
   */
  @NonNull
  public final FrameLayout entryBindNotificationListenerLayout;

  @NonNull
  public final TextView featureSubtitleTv;

  @NonNull
  public final TextView featureTitleTv;

  private CommViewFeatureBindNotificationListenerPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout entryBindNotificationListenerLayout,
      @NonNull TextView featureSubtitleTv, @NonNull TextView featureTitleTv) {
    this.rootView = rootView;
    this.entryBindNotificationListenerLayout = entryBindNotificationListenerLayout;
    this.featureSubtitleTv = featureSubtitleTv;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureBindNotificationListenerPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureBindNotificationListenerPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false and the explicit
    // addView below does any attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.comm_view_feature_bind_notification_listener_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureBindNotificationListenerPermissionBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; the first null jumps out of the labeled block with id still
      // naming that view.
      id = R.id.entry_bind_notification_listener_layout;
      FrameLayout entryBindNotificationListenerLayout = (FrameLayout) PinyinHelper.findChildViewById(R.id.entry_bind_notification_listener_layout, rootView);
      if (entryBindNotificationListenerLayout == null) {
        break missingId;
      }

      id = R.id.feature_subtitle_tv;
      TextView featureSubtitleTv = (TextView) PinyinHelper.findChildViewById(R.id.feature_subtitle_tv, rootView);
      if (featureSubtitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      return new CommViewFeatureBindNotificationListenerPermissionBinding((LinearLayout) rootView,
          entryBindNotificationListenerLayout, featureSubtitleTv, featureTitleTv);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id has no resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
