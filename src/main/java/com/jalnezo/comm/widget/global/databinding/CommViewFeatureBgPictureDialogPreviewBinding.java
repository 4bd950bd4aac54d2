/*
 * Binds comm_view_feature_bg_picture_dialog_preview, whose FrameLayout root holds a single
 * ImageView. inflate builds the tree and optionally attaches it, and bind checks for the image
 * before wrapping the root and the image together.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommViewFeatureBgPictureDialogPreviewBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null in every binding, since bind throws when the img id is not found.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public static CommViewFeatureBgPictureDialogPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates a detached root with no parent LayoutParams.
    @SuppressWarnings("unchecked")
    CommViewFeatureBgPictureDialogPreviewBinding viewBinding = inflate(inflater, null, false);
    return viewBinding;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CommViewFeatureBgPictureDialogPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_bg_picture_dialog_preview, parent, false);
    // Requires a non-null parent when attachToParent is true.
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

  private CommViewFeatureBgPictureDialogPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CommViewFeatureBgPictureDialogPreviewBinding bind(@NonNull View rootView) {
    // With one child there is no labeled block; a failed lookup is handled inline with the same
    // message format.
    ImageView img = (ImageView) PinyinHelper.findChildView(R.id.img, rootView);
    if (img == null) {
      String missingId = rootView.getResources().getResourceName(R.id.img);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout, so a layout with another root type throws
    // ClassCastException here.
    return new CommViewFeatureBgPictureDialogPreviewBinding((FrameLayout) rootView, img);
  }
}
