/*
 * Binds the head-picture item layout: a FrameLayout root with two ImageViews, img and imgCheck,
 * kept as public final fields. inflate builds the view tree and passes its root to bind. bind
 * resolves the two children in a fixed order and creates the holder only once both are found;
 * otherwise it throws, naming the missing id.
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

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommViewFeatureHeadPictureItemBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public static CommViewFeatureHeadPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root element's layout_* attributes until the view
    // is added somewhere else.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureHeadPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_head_picture_item, parent, false);
    if (attachToParent) {
      // The view is added only after inflating, so bind receives the same root whether or not it
      // was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private CommViewFeatureHeadPictureItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView img, @NonNull ImageView imgCheck) {
    this.rootView = rootView;
    this.img = img;
    this.imgCheck = imgCheck;
  }

  @NonNull
  public static CommViewFeatureHeadPictureItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (img == null) {
        break missingId;
      }

      // Looked up only after img was found. If both are missing, the exception reports img, not
      // img_check.
      id = R.id.img_check;
      ImageView imgCheck = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (imgCheck == null) {
        break missingId;
      }

      // The cast assumes the top element is a FrameLayout. Any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new CommViewFeatureHeadPictureItemBinding((FrameLayout) rootView, img, imgCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
