/*
 * Gives typed access to a LinearLayout-rooted time format feature layout holding a title TextView
 * and a TableLayout. The inflate overloads inflate
 * R.layout.appwidget_clock_feature_hour_minute_format and hand the root to bind. bind finds both
 * children by id, returning a binding only when both exist and throwing otherwise, so the fields
 * are never null. The TableLayout is exposed as a whole; its rows are not bound here.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

/**
 * Binding for the pure clock's time format feature: its title and the table of format choices.
 */
public final class AppwidgetClockFeatureHourMinuteFormatBinding implements BindingRoot {
  /**
   * Returned as-is by getRoot; it is the same view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TableLayout clockTableLayout;

  /**
   * Private constructor, reached only from bind once both views are known to be present.
   */
  private AppwidgetClockFeatureHourMinuteFormatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull TableLayout clockTableLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.clockTableLayout = clockTableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockFeatureHourMinuteFormatBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_* attributes go unused
    // until a parent sets LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockFeatureHourMinuteFormatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching keeps the return value the layout root and still lets
    // the inflater create LayoutParams from the parent.
    View root = inflater.inflate(R.layout.appwidget_clock_feature_hour_minute_format, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockFeatureHourMinuteFormatBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // id is set before each lookup, so after a break it names the lookup that failed; with both
    // absent the title's id is reported.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildView(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.clock_table_layout;
      // A view with this id but another type makes the cast throw ClassCastException.
      TableLayout clockTableLayout = (TableLayout) PinyinHelper.findChildView(R.id.clock_table_layout, rootView);
      if (clockTableLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new AppwidgetClockFeatureHourMinuteFormatBinding((LinearLayout) rootView,
          featureTitleTv, clockTableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the fixed prefix plus "package:id/clock_table_layout" style text from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
