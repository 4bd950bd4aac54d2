/*
 * Gives typed access to a FrameLayout widget layout and three required children, built either by
 * inflating that layout resource or by wrapping an existing view tree. Both inflate overloads hand
 * the new root to bind, so every instance has passed the same lookups and holds no null field.
 */
package com.jalnezo.widget.picture.databinding;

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

public final class AppwidgetPictureStyle3Img4LayoutBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public static AppwidgetPictureStyle3Img4LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is built without a container's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static AppwidgetPictureStyle3Img4LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed as the attach flag; attaching, when asked for, happens through
    // addView below, which needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.appwidget_picture_style_3_img_4_layout, parent, false);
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

  private AppwidgetPictureStyle3Img4LayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull ImageView img,
      @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.img = img;
    this.topLayout = topLayout;
  }

  @NonNull
  public static AppwidgetPictureStyle3Img4LayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      FrameLayout bottomLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (topLayout == null) {
        break missingId;
      }

      return new AppwidgetPictureStyle3Img4LayoutBinding((FrameLayout) rootView, bottomLayout, img,
          topLayout);
    }
    // id keeps the value set just before the failed lookup, so the message names only the first
    // missing view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
