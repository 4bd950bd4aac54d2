/*
 * Binds the views of the appwidget_clock_view_feature_analog_clock_2_style layout, a LinearLayout
 * holding a title TextView and a GridLayout. inflate creates the tree and passes its root to bind.
 * bind looks up both children by ID and builds an instance only if both exist; otherwise it throws
 * a NullPointerException that names the missing one.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetClockViewFeatureAnalogClock2StyleBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final GridLayout styleGridLayout;

  /**
   * Private, so instances come only from bind with two views already checked for null.
   */
  private AppwidgetClockViewFeatureAnalogClock2StyleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull GridLayout styleGridLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.styleGridLayout = styleGridLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockViewFeatureAnalogClock2StyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockViewFeatureAnalogClock2StyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the layout root is what bind receives. Attaching
    // is done by addView below when requested.
    View root = inflater.inflate(R.layout.appwidget_clock_view_feature_analog_clock_2_style, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockViewFeatureAnalogClock2StyleBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // id is set before each of the two lookups, so a break reports the one that failed. For
    // example, if feature_title_tv is found but style_grid_layout is not, id is
    // R.id.style_grid_layout.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildView(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.style_grid_layout;
      GridLayout styleGridLayout = (GridLayout) PinyinHelper.findChildView(R.id.style_grid_layout, rootView);
      if (styleGridLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppwidgetClockViewFeatureAnalogClock2StyleBinding((LinearLayout) rootView,
          featureTitleTv, styleGridLayout);
    }
    // Expands the failed numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
