/*
 * Binds the timer-type feature layout: a root LinearLayout holding a title TextView and a
 * FlowLayout. The inflate overloads delegate to bind, which requires both views and throws naming
 * the first absent one, so a returned binding never holds a null view.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.nex3z.flowlayout.FlowLayout;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetTimeViewFeatureTimerTypeBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  /**
   * FlowLayout from the com.nex3z library; it wraps its children onto a new row when the current
   * row is full.
   */
  @NonNull
  public final FlowLayout flowLayout;

  private AppwidgetTimeViewFeatureTimerTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull FlowLayout flowLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeViewFeatureTimerTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureTimerTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root, which bind
    // needs; adding it to the parent is done separately.
    View root = inflater.inflate(R.layout.appwidget_time_view_feature_timer_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeViewFeatureTimerTypeBinding bind(@NonNull View rootView) {
    // Tracks which lookup is running. For example, if flow_layout is absent, id is
    // R.id.flow_layout when the block is left.
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findViewById(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = (FlowLayout) PinyinHelper.findViewById(R.id.flow_layout, rootView);
      if (flowLayout == null) {
        break missingId;
      }

      return new AppwidgetTimeViewFeatureTimerTypeBinding((LinearLayout) rootView, featureTitleTv,
          flowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
