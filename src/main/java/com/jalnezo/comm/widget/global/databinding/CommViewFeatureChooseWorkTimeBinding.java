/*
 * Binds the work time chooser row: a LinearLayout root holding a title TextView plus a start pair
 * and an end pair, each made of a FrameLayout click area and a TextView for detail text. The
 * inflate overloads build the tree from comm_view_feature_choose_work_time and pass it to bind,
 * which finds the five children and calls the private constructor. Either all five are found and a
 * binding is returned, or bind throws a NullPointerException naming the first missing one. The
 * fields are final, so a binding keeps pointing at the same views.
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

public final class CommViewFeatureChooseWorkTimeBinding implements BindingRoot {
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

  private CommViewFeatureChooseWorkTimeBinding(@NonNull LinearLayout rootView,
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
  public static CommViewFeatureChooseWorkTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureChooseWorkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so root is the layout's own top view and not the parent, which is
    // what bind and getRoot expect. Passing attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.comm_view_feature_choose_work_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureChooseWorkTimeBinding bind(@NonNull View rootView) {
    // The end pair is checked before the start pair because lookups go in alphabetical id order.
    // Only the first missing id is reported, so a layout lacking both start views reports
    // start_click_layout alone.
    int id;
    missingId: {
      id = R.id.end_click_layout;
      FrameLayout endClickLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (endClickLayout == null) {
        break missingId;
      }

      id = R.id.end_detail_tv;
      TextView endDetailTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (endDetailTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.start_click_layout;
      FrameLayout startClickLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (startClickLayout == null) {
        break missingId;
      }

      id = R.id.start_detail_tv;
      TextView startDetailTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (startDetailTv == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout; the cast throws ClassCastException otherwise, even
      // after all five lookups succeed.
      return new CommViewFeatureChooseWorkTimeBinding((LinearLayout) rootView, endClickLayout,
          endDetailTv, featureTitleTv, startClickLayout, startDetailTv);
    }
    // Converts the failing int id to its package:type/entry name. An id unknown to these resources
    // would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
