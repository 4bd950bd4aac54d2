/*
 * Binds the views of the life-date feature layout. It inflates that layout or takes an already
 * inflated root, looks up five required child views by id, and keeps them as public final fields
 * next to the root LinearLayout. Both inflate overloads end in bind, which is the single place
 * that checks the layout. A missing view stops construction with an exception, so every field of a
 * returned instance is non-null.
 */
package com.jalnezo.widget.time.databinding;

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

public final class AppwidgetTimeViewFeatureLifeDateBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout endClickLayout;

  @NonNull
  public final TextView endDetailTv;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final FrameLayout startClickLayout;

  @NonNull
  public final TextView startDetailTv;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private AppwidgetTimeViewFeatureLifeDateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout endClickLayout, @NonNull TextView endDetailTv,
      @NonNull TextView featureTitleTv, @NonNull FrameLayout startClickLayout,
      @NonNull TextView startDetailTv) {
    this.rootView = rootView;
    this.endClickLayout = endClickLayout;
    this.endDetailTv = endDetailTv;
    this.featureTitleTv = featureTitleTv;
    this.startClickLayout = startClickLayout;
    this.startDetailTv = startDetailTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeViewFeatureLifeDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureLifeDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is done by
    // hand below, so the root is added at most once.
    View root = inflater.inflate(R.layout.appwidget_time_view_feature_life_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureLifeDateBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.end_click_layout;
      FrameLayout endClickLayout = (FrameLayout) PinyinHelper.findViewById(R.id.end_click_layout, rootView);
      if (endClickLayout == null) {
        break missingId;
      }

      id = R.id.end_detail_tv;
      TextView endDetailTv = (TextView) PinyinHelper.findViewById(R.id.end_detail_tv, rootView);
      if (endDetailTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findViewById(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.start_click_layout;
      FrameLayout startClickLayout = (FrameLayout) PinyinHelper.findViewById(R.id.start_click_layout, rootView);
      if (startClickLayout == null) {
        break missingId;
      }

      id = R.id.start_detail_tv;
      TextView startDetailTv = (TextView) PinyinHelper.findViewById(R.id.start_detail_tv, rootView);
      if (startDetailTv == null) {
        break missingId;
      }

      // The root itself is cast, so bind needs a LinearLayout root or it throws
      // ClassCastException.
      return new AppwidgetTimeViewFeatureLifeDateBinding((LinearLayout) rootView, endClickLayout,
          endDetailTv, featureTitleTv, startClickLayout, startDetailTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
