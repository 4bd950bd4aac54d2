/*
 * Binds the radius-setting layout: a LinearLayout root holding a ControlSeekbar, two title
 * TextViews and a nested LinearLayout named tipLayout. The inflate overloads and bind all return
 * the same kind of binding. bind resolves the four children in the order seekbar, title, vip
 * title, tip layout, and throws a NullPointerException naming the first id that comes back null.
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

public final class CommViewFeatureBgRadiusBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A type from the project's view package, so its lookup in bind casts to ControlSeekbar rather
   * than to a framework widget.
   */
  @NonNull
  public final ControlSeekbar controlSeekbar;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView featureTitleTvVip;

  /**
   * Distinct from the root even though both are LinearLayouts; getRoot returns the outer one.
   */
  @NonNull
  public final LinearLayout tipLayout;

  private CommViewFeatureBgRadiusBinding(@NonNull LinearLayout rootView,
      @NonNull ControlSeekbar controlSeekbar, @NonNull TextView featureTitleTv,
      @NonNull TextView featureTitleTvVip, @NonNull LinearLayout tipLayout) {
    this.rootView = rootView;
    this.controlSeekbar = controlSeekbar;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureBgRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    // Unparented inflate: no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureBgRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_bg_radius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureBgRadiusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before each lookup so the error path reports the right view. With feature_title_tv_vip
      // missing, the seekbar and feature_title_tv are found first and the message names
      // feature_title_tv_vip.
      id = R.id.controlSeekbar;
      ControlSeekbar controlSeekbar = (ControlSeekbar) PinyinHelper.findChildViewById(R.id.controlSeekbar, rootView);
      if (controlSeekbar == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_vip;
      TextView featureTitleTvVip = (TextView) PinyinHelper.findChildViewById(R.id.feature_title_tv_vip, rootView);
      if (featureTitleTvVip == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = (LinearLayout) PinyinHelper.findChildViewById(R.id.tip_layout, rootView);
      if (tipLayout == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new CommViewFeatureBgRadiusBinding((LinearLayout) rootView, controlSeekbar,
          featureTitleTv, featureTitleTvVip, tipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
