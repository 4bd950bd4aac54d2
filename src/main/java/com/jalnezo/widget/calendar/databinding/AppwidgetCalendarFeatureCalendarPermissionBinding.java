/*
 * Keeps direct references to the views of the appwidget_calendar_feature_calendar_permission
 * layout, a LinearLayout root with three required children. inflate builds the tree from that
 * layout and hands it to bind. bind looks up each child by id in order and either builds the
 * object or throws a NullPointerException naming the first missing id.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetCalendarFeatureCalendarPermissionBinding implements BindingRoot {
  /**
   * Root returned by getRoot. Unlike the other bindings, no separate parentLayout field refers to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout entryPermission;

  @NonNull
  public final TextView featureSubtitleTv;

  @NonNull
  public final TextView featureTitleTv;

  /**
   * Private constructor that only stores its arguments; bind supplies them after the null checks.
   */
  private AppwidgetCalendarFeatureCalendarPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout entryPermission, @NonNull TextView featureSubtitleTv,
      @NonNull TextView featureTitleTv) {
    this.rootView = rootView;
    this.entryPermission = entryPermission;
    this.featureSubtitleTv = featureSubtitleTv;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCalendarFeatureCalendarPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCalendarFeatureCalendarPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView does the attaching, and a null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.appwidget_calendar_feature_calendar_permission, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCalendarFeatureCalendarPermissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order is entry_permission, feature_subtitle_tv, then feature_title_tv. A tree
      // missing the last two reports only feature_subtitle_tv.
      id = R.id.entry_permission;
      FrameLayout entryPermission = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (entryPermission == null) {
        break missingId;
      }

      id = R.id.feature_subtitle_tv;
      TextView featureSubtitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureSubtitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // The root is cast only here, after all three children are found; a root that is not a
      // LinearLayout throws ClassCastException.
      return new AppwidgetCalendarFeatureCalendarPermissionBinding((LinearLayout) rootView,
          entryPermission, featureSubtitleTv, featureTitleTv);
    }
    // id holds the resource of the lookup that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
