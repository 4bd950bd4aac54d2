/*
 * Holds typed references to the launch-app setting layout: a LinearLayout root with an apk_icon
 * ImageView, an apk_label TextView, an app_list_btn_layout FrameLayout, a clear ImageView and a
 * title TextView. inflate builds the view tree and calls bind. bind resolves the five children in
 * the order they are declared and builds the holder only when all five are found. The first
 * missing one ends the lookup with a NullPointerException that names its resource.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommViewFeatureLaunchAppBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView apkIcon;

  @NonNull
  public final TextView apkLabel;

  /**
   * A FrameLayout container. bind casts to FrameLayout, so the element with id app_list_btn_layout
   * must be that class.
   */
  @NonNull
  public final FrameLayout appListBtnLayout;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public static CommViewFeatureLaunchAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not applied until a caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureLaunchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_launch_app, parent, false);
    // parent is dereferenced here, so attachToParent true must come with a non-null parent.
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

  private CommViewFeatureLaunchAppBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView apkIcon, @NonNull TextView apkLabel,
      @NonNull FrameLayout appListBtnLayout, @NonNull ImageView clear,
      @NonNull TextView featureTitleTv) {
    this.rootView = rootView;
    this.apkIcon = apkIcon;
    this.apkLabel = apkLabel;
    this.appListBtnLayout = appListBtnLayout;
    this.clear = clear;
    this.featureTitleTv = featureTitleTv;
  }

  @NonNull
  public static CommViewFeatureLaunchAppBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.apk_icon;
      ImageView apkIcon = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (apkIcon == null) {
        break missingId;
      }

      id = R.id.apk_label;
      TextView apkLabel = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (apkLabel == null) {
        break missingId;
      }

      id = R.id.app_list_btn_layout;
      FrameLayout appListBtnLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (appListBtnLayout == null) {
        break missingId;
      }

      // Example: apk_icon, apk_label and app_list_btn_layout all resolve but clear does not. id
      // holds R.id.clear at the break, and feature_title_tv is never looked up.
      id = R.id.clear;
      ImageView clear = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (clear == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // Reached only with all five lookups non-null. The root is cast to LinearLayout, which must
      // match the layout's top element.
      return new CommViewFeatureLaunchAppBinding((LinearLayout) rootView, apkIcon, apkLabel,
          appListBtnLayout, clear, featureTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
