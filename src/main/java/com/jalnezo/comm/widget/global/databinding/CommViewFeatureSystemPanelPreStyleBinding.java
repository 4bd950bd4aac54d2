/*
 * Binds the comm_view_feature_system_panel_pre_style layout to its title TextView and a nested
 * LinearLayout, with the root itself also a LinearLayout. inflate builds the view tree and passes
 * its root to bind. bind requires both children and throws a NullPointerException naming the first
 * one whose lookup returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommViewFeatureSystemPanelPreStyleBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final LinearLayout styleLayout;

  private CommViewFeatureSystemPanelPreStyleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull LinearLayout styleLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.styleLayout = styleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureSystemPanelPreStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureSystemPanelPreStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.comm_view_feature_system_panel_pre_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureSystemPanelPreStyleBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The two lookups run in order. If feature_title_tv is null, style_layout is never looked up,
    // and the exception reports feature_title_tv.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = PinyinHelper.findViewById(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.style_layout;
      LinearLayout styleLayout = PinyinHelper.findViewById(R.id.style_layout, rootView);
      if (styleLayout == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException even when both children exist.
      return new CommViewFeatureSystemPanelPreStyleBinding((LinearLayout) rootView, featureTitleTv,
          styleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
