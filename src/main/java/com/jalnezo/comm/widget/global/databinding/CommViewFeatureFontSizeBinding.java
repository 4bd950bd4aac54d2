/*
 * Binds the font size row: a LinearLayout root with a ControlSeekbar and two title TextViews, one
 * of them with a vip suffix in its id. inflate creates comm_view_feature_font_size and hands it to
 * bind. bind finds the three children and either builds the binding through the private
 * constructor or throws for the first one missing. The binding holds references only; it sets no
 * seekbar range or value.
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
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommViewFeatureFontSizeBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlSeekbar commFontSizeSeekbar;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView featureTitleTvVip;

  private CommViewFeatureFontSizeBinding(@NonNull LinearLayout rootView,
      @NonNull ControlSeekbar commFontSizeSeekbar, @NonNull TextView featureTitleTv,
      @NonNull TextView featureTitleTvVip) {
    this.rootView = rootView;
    this.commFontSizeSeekbar = commFontSizeSeekbar;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's top view, then added by hand. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.comm_view_feature_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureFontSizeBinding bind(@NonNull View rootView) {
    // Unlike the other ids here, commFontSizeSeekbar is camelCase in the resources. The lookup
    // order is seekbar, title, then vip title, and id keeps the last one tried, so a missing vip
    // title is reported as feature_title_tv_vip.
    int id;
    missingId: {
      id = R.id.commFontSizeSeekbar;
      ControlSeekbar commFontSizeSeekbar = (ControlSeekbar) PinyinHelper.findChildViewById(id, rootView);
      if (commFontSizeSeekbar == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_vip;
      TextView featureTitleTvVip = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTvVip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new CommViewFeatureFontSizeBinding((LinearLayout) rootView, commFontSizeSeekbar,
          featureTitleTv, featureTitleTvVip);
    }
    // Only reached by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
