/*
 * Binds the comm_remoteviews_imageview_center_crop layout, whose root is a single ImageView
 * exposed as img. It makes no child lookups, so bind cannot report a missing id.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class CommRemoteviewsImageviewCenterCropBinding implements BindingRoot {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView img;

  private CommRemoteviewsImageviewCenterCropBinding(@NonNull ImageView rootView,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommRemoteviewsImageviewCenterCropBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommRemoteviewsImageviewCenterCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_remoteviews_imageview_center_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommRemoteviewsImageviewCenterCropBinding bind(@NonNull View rootView) {
    // An explicit check gives a null root a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // img is the root itself, so img and getRoot() return one view. A root that is not an
    // ImageView throws ClassCastException here.
    ImageView img = (ImageView) rootView;

    return new CommRemoteviewsImageviewCenterCropBinding((ImageView) rootView, img);
  }
}
