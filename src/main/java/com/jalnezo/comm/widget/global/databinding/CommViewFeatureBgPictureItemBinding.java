/*
 * Wraps a picture-item layout whose FrameLayout root holds three ImageViews, and keeps typed
 * references to them. Both inflate overloads end in bind, which looks the children up by id in a
 * fixed order and builds the binding only once all are found; the first missing one aborts with a
 * NullPointerException naming its id.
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

public final class CommViewFeatureBgPictureItemBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCheck;

  private CommViewFeatureBgPictureItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView add,
      @NonNull ImageView img, @NonNull ImageView imgCheck) {
    this.rootView = rootView;
    this.add = add;
    this.img = img;
    this.imgCheck = imgCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureBgPictureItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureBgPictureItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; addView then does the
    // attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_view_feature_bg_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureBgPictureItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break reports that view: if add is found but img comes
    // back null, the message names img and img_check is never tried.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = (ImageView) PinyinHelper.findChildViewById(R.id.add, rootView);
      if (add == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) PinyinHelper.findChildViewById(R.id.img, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = (ImageView) PinyinHelper.findChildViewById(R.id.img_check, rootView);
      if (imgCheck == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new CommViewFeatureBgPictureItemBinding((FrameLayout) rootView, add, img, imgCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
