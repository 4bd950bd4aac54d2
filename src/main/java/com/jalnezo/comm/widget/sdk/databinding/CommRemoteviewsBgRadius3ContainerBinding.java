/*
 * Holds the inflated comm_remoteviews_bg_radius_3_container view tree and direct references to its
 * two image views. Both inflate overloads build the layout and pass its root to bind, which looks
 * each image up by id in a fixed order and throws if one is absent; getRoot returns the
 * FrameLayout that bind was given.
 */
package com.jalnezo.comm.widget.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommRemoteviewsBgRadius3ContainerBinding implements BindingRoot {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCenterCrop;

  @NonNull
  public final ImageView imgFitCenter;

  @NonNull
  public static CommRemoteviewsBgRadius3ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommRemoteviewsBgRadius3ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not the parent; a
    // non-null parent still supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.comm_remoteviews_bg_radius_3_container, parent, false);
    // With attachToParent true the parent must be non-null, or this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so only bind creates instances and both image fields are never null.
   */
  private CommRemoteviewsBgRadius3ContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgCenterCrop, @NonNull ImageView imgFitCenter) {
    this.rootView = rootView;
    this.imgCenterCrop = imgCenterCrop;
    this.imgFitCenter = imgFitCenter;
  }

  @NonNull
  public static CommRemoteviewsBgRadius3ContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the first one not found.
    int id;
    missingId: {
      id = R.id.img_center_crop;
      ImageView imgCenterCrop = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.img_center_crop, rootView);
      if (imgCenterCrop == null) {
        break missingId;
      }

      id = R.id.img_fit_center;
      ImageView imgFitCenter = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.img_fit_center, rootView);
      if (imgFitCenter == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new CommRemoteviewsBgRadius3ContainerBinding((FrameLayout) rootView, imgCenterCrop,
          imgFitCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
