/*
 * Holds typed references to the hour-minute format layout: a LinearLayout root with a TableLayout,
 * a title TextView and a second TextView named time_format_table_tv. inflate builds the view tree
 * from comm_view_feature_hour_minute_format and hands the root to bind. bind resolves the three
 * children in declaration order and builds the holder only when none is missing; otherwise it
 * throws, naming the first absent id.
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

public final class CommViewFeatureHourMinuteFormatBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast to TableLayout in bind, so the element with id clock_table_layout must be a TableLayout
   * or one of its subclasses.
   */
  @NonNull
  public final TableLayout clockTableLayout;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView timeFormatTableTv;

  @NonNull
  public static CommViewFeatureHourMinuteFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are ignored until a caller adds the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureHourMinuteFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_hour_minute_format, parent, false);
    // Manual attachment after inflating lets bind receive the layout root, not the parent, in both
    // cases.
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

  private CommViewFeatureHourMinuteFormatBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout clockTableLayout, @NonNull TextView featureTitleTv,
      @NonNull TextView timeFormatTableTv) {
    this.rootView = rootView;
    this.clockTableLayout = clockTableLayout;
    this.featureTitleTv = featureTitleTv;
    this.timeFormatTableTv = timeFormatTableTv;
  }

  @NonNull
  public static CommViewFeatureHourMinuteFormatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.clock_table_layout;
      TableLayout clockTableLayout = (TableLayout) PinyinHelper.findChildViewById(id, rootView);
      if (clockTableLayout == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // Last of three lookups. It runs only after clock_table_layout and feature_title_tv were
      // both found, so a miss here always names time_format_table_tv.
      id = R.id.time_format_table_tv;
      TextView timeFormatTableTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (timeFormatTableTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. All three children are non-null
      // here.
      return new CommViewFeatureHourMinuteFormatBinding((LinearLayout) rootView, clockTableLayout,
          featureTitleTv, timeFormatTableTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
