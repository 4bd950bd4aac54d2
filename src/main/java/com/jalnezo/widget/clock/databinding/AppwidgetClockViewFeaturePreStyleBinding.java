/*
 * Binds the views of the appwidget_clock_view_feature_pre_style layout, a LinearLayout with a
 * TableLayout and two TextViews. inflate builds the tree and passes its root to bind. bind checks
 * the three children by ID in order and returns an instance only if all are present. The first
 * missing child makes bind throw a NullPointerException with that ID's resource name.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetClockViewFeaturePreStyleBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout clockTableLayout;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView timeFormatTableTv;

  /**
   * Only bind calls this, passing three views that each passed a null check.
   */
  private AppwidgetClockViewFeaturePreStyleBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout clockTableLayout, @NonNull TextView featureTitleTv,
      @NonNull TextView timeFormatTableTv) {
    this.rootView = rootView;
    this.clockTableLayout = clockTableLayout;
    this.featureTitleTv = featureTitleTv;
    this.timeFormatTableTv = timeFormatTableTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockViewFeaturePreStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container; the resulting root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockViewFeaturePreStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call so the layout root comes back for bind. A true
    // attachToParent is handled by addView.
    View root = inflater.inflate(R.layout.appwidget_clock_view_feature_pre_style, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockViewFeaturePreStyleBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Before each search, id takes the ID being looked for, and a null result breaks out of the
    // block. For example, if time_format_table_tv is the one missing, the exception names that ID.
    missingId: {
      id = R.id.clock_table_layout;
      TableLayout clockTableLayout = (TableLayout) PinyinHelper.findChildView(R.id.clock_table_layout, rootView);
      if (clockTableLayout == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildView(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.time_format_table_tv;
      TextView timeFormatTableTv = (TextView) PinyinHelper.findChildView(R.id.time_format_table_tv, rootView);
      if (timeFormatTableTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppwidgetClockViewFeaturePreStyleBinding((LinearLayout) rootView, clockTableLayout,
          featureTitleTv, timeFormatTableTv);
    }
    // Turns the stored ID into its package:type/entry name so the error shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
