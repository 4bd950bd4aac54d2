/*
 * Wraps the include_appwidget_img_bg layout, whose root is the ImageView also exposed as bgImg.
 * bind only null-checks and casts the root, so the layout has no children to look up.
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

public final class IncludeAppwidgetImgBgBinding implements BindingRoot {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public static IncludeAppwidgetImgBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAppwidgetImgBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_appwidget_img_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  private IncludeAppwidgetImgBgBinding(@NonNull ImageView rootView, @NonNull ImageView bgImg) {
    this.rootView = rootView;
    this.bgImg = bgImg;
  }

  @NonNull
  public static IncludeAppwidgetImgBgBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView" before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bgImg is the root view itself, not a child; a non-ImageView root throws ClassCastException
    // here.
    ImageView bgImg = (ImageView) rootView;

    // Both fields receive the same reference, so getRoot() and bgImg return the same view.
    return new IncludeAppwidgetImgBgBinding((ImageView) rootView, bgImg);
  }
}
