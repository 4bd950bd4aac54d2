/*
 * Holds the comm_remoteviews_bg_radius_16_container layout's FrameLayout root and its two
 * ImageViews, img_center_crop and img_fit_center. inflate builds the tree without attaching,
 * optionally adds it to a parent, and forwards the root to bind. bind searches for img_center_crop
 * and then img_fit_center; if both exist it constructs the holder, otherwise it throws, naming the
 * first one missing.
 */
package com.jalnezo.comm.widget.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommRemoteviewsBgRadius16ContainerBinding implements BindingRoot {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imgCenterCrop;

  @androidx.annotation.NonNull
  public final ImageView imgFitCenter;

  @androidx.annotation.NonNull
  public static CommRemoteviewsBgRadius16ContainerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CommRemoteviewsBgRadius16ContainerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The following addView does, and it throws NullPointerException
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.comm_remoteviews_bg_radius_16_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private CommRemoteviewsBgRadius16ContainerBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull ImageView imgCenterCrop, @androidx.annotation.NonNull ImageView imgFitCenter) {
    this.rootView = rootView;
    this.imgCenterCrop = imgCenterCrop;
    this.imgFitCenter = imgFitCenter;
  }

  @androidx.annotation.NonNull
  public static CommRemoteviewsBgRadius16ContainerBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Assigning id before each search means that, after an early exit, id is the view that could
      // not be found. For example, a missing img_fit_center is reported even though
      // img_center_crop was found.
      id = R.id.img_center_crop;
      ImageView imgCenterCrop = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.img_center_crop, rootView);
      if ((imgCenterCrop == null)) {
        break missingId;
      }
      id = R.id.img_fit_center;
      ImageView imgFitCenter = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.img_fit_center, rootView);
      if ((imgFitCenter == null)) {
        break missingId;
      }

      // Only reached when both searches found views. The root is cast to FrameLayout, which fails
      // with ClassCastException for other root types.
      return new CommRemoteviewsBgRadius16ContainerBinding((FrameLayout) rootView, imgCenterCrop, imgFitCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
