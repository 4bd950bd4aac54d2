/*
 * Binds a bottom-sheet item layout, rooted at a RelativeLayout, to three ImageViews: img, shape
 * and vipFlagImg. bind checks them in that order and constructs the binding only if every lookup
 * is non-null, so the public fields are never null on a returned instance. A missing child ends in
 * a NullPointerException carrying its resource name.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommViewFeatureBgPictureMoreBottomsheetItemBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final ImageView vipFlagImg;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only views it has
   * already checked for null.
   */
  private CommViewFeatureBgPictureMoreBottomsheetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img, @NonNull ImageView shape, @NonNull ImageView vipFlagImg) {
    this.rootView = rootView;
    this.img = img;
    this.shape = shape;
    this.vipFlagImg = vipFlagImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureBgPictureMoreBottomsheetItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureBgPictureMoreBottomsheetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_view_feature_bg_picture_more_bottomsheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureBgPictureMoreBottomsheetItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break straight to the shared error code below,
    // with id already set to the view that failed.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) PinyinHelper.findChildViewById(R.id.img, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = (ImageView) PinyinHelper.findChildViewById(R.id.shape, rootView);
      if (shape == null) {
        break missingId;
      }

      id = R.id.vip_flag_img;
      ImageView vipFlagImg = (ImageView) PinyinHelper.findChildViewById(R.id.vip_flag_img, rootView);
      if (vipFlagImg == null) {
        break missingId;
      }

      return new CommViewFeatureBgPictureMoreBottomsheetItemBinding((RelativeLayout) rootView, img,
          shape, vipFlagImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
