/*
 * Gives typed access to the hour-minute-second format layout,
 * comm_view_feature_hour_minute_second_format. The layout is a LinearLayout root with a
 * TableLayout, a title TextView and a time_format_table_tv TextView. Both inflate overloads end in
 * bind, which resolves the three children in a fixed order and builds the holder only when all are
 * found. Otherwise bind throws a NullPointerException whose message carries the resource name of
 * the first missing id.
 */
package com.jalnezo.comm.widget.global.databinding;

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

public final class CommViewFeatureHourMinuteSecondFormatBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TableLayout. bind casts the found view to this class, so a different element type
   * under this id fails with a ClassCastException.
   */
  @NonNull
  public final TableLayout clockTableLayout;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView timeFormatTableTv;

  @NonNull
  public static CommViewFeatureHourMinuteSecondFormatBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureHourMinuteSecondFormatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_hour_minute_second_format, parent, false);
    // parent is dereferenced only when attachToParent is true, so a null parent is allowed only
    // with attachment off.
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

  private CommViewFeatureHourMinuteSecondFormatBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout clockTableLayout, @NonNull TextView featureTitleTv,
      @NonNull TextView timeFormatTableTv) {
    this.rootView = rootView;
    this.clockTableLayout = clockTableLayout;
    this.featureTitleTv = featureTitleTv;
    this.timeFormatTableTv = timeFormatTableTv;
  }

  @NonNull
  public static CommViewFeatureHourMinuteSecondFormatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.clock_table_layout;
      TableLayout clockTableLayout = (TableLayout) PinyinHelper.findChildViewById(id, rootView);
      if (clockTableLayout == null) {
        break missingId;
      }

      // If clock_table_layout was missing, control never gets here. id still holds
      // R.id.clock_table_layout, and that is the name reported.
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.time_format_table_tv;
      TextView timeFormatTableTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (timeFormatTableTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and all three children are non-null when the constructor
      // runs.
      return new CommViewFeatureHourMinuteSecondFormatBinding((LinearLayout) rootView,
          clockTableLayout, featureTitleTv, timeFormatTableTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
