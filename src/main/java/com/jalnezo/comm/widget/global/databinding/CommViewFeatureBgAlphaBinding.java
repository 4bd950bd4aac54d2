/*
 * Binds comm_view_feature_bg_alpha, giving typed access to a ControlSeekbar and two title
 * TextViews under a LinearLayout root. inflate inflates the tree and optionally attaches it before
 * delegating to bind. bind finds the children in order and either returns a complete binding or
 * throws NullPointerException naming the first id it cannot find.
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

public final class CommViewFeatureBgAlphaBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from comm_bg_alpha_seek_bar, the first id bind tries.
   */
  @NonNull
  public final ControlSeekbar commBgAlphaSeekBar;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView featureTitleTvVip;

  @NonNull
  public static CommViewFeatureBgAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as inflate(inflater, null, false): a detached root with no LayoutParams from a
    // parent.
    @SuppressWarnings("unchecked")
    CommViewFeatureBgAlphaBinding viewBinding = inflate(inflater, null, false);
    return viewBinding;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CommViewFeatureBgAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_bg_alpha, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, before bind runs.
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

  private CommViewFeatureBgAlphaBinding(@NonNull LinearLayout rootView,
      @NonNull ControlSeekbar commBgAlphaSeekBar, @NonNull TextView featureTitleTv,
      @NonNull TextView featureTitleTvVip) {
    this.rootView = rootView;
    this.commBgAlphaSeekBar = commBgAlphaSeekBar;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CommViewFeatureBgAlphaBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so its value after a break is the id whose lookup
    // returned null.
    missingId: {
      id = R.id.comm_bg_alpha_seek_bar;
      ControlSeekbar commBgAlphaSeekBar = (ControlSeekbar) PinyinHelper.findChildView(id, rootView);
      if (commBgAlphaSeekBar == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_vip;
      TextView featureTitleTvVip = (TextView) PinyinHelper.findChildView(id, rootView);
      if (featureTitleTvVip == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the LinearLayout cast of the root
      // comes last.
      return new CommViewFeatureBgAlphaBinding((LinearLayout) rootView, commBgAlphaSeekBar,
          featureTitleTv, featureTitleTvVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
