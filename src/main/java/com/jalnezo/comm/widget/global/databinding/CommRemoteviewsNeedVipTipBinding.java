/*
 * Wraps the inflated layout comm_remoteviews_need_vip_tip in a typed holder whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind casts the root once and keeps that one
 * instance as both rootView and wrapVipTips, so no child views are looked up and none can be
 * reported missing.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class CommRemoteviewsNeedVipTipBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout wrapVipTips;

  @NonNull
  public static CommRemoteviewsNeedVipTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommRemoteviewsNeedVipTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. Attaching
    // happens on the next line when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.comm_remoteviews_need_vip_tip, parent, false);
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

  private CommRemoteviewsNeedVipTipBinding(@NonNull LinearLayout rootView1,
      @NonNull LinearLayout wrapVipTips) {
    this.rootView = rootView1;
    this.wrapVipTips = wrapVipTips;
  }

  @NonNull
  public static CommRemoteviewsNeedVipTipBinding bind(@NonNull View rootView) {
    // Null fails with the parameter name. A root of any type other than LinearLayout fails with
    // ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout wrapVipTips = (LinearLayout) rootView;

    return new CommRemoteviewsNeedVipTipBinding((LinearLayout) rootView, wrapVipTips);
  }
}
