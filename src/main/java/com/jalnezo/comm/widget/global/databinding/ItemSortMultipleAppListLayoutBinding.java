/*
 * Binds the item_sort_multiple_app_list_layout layout, whose FrameLayout root holds an icon
 * ImageView and a title TextView. Inflation goes through inflate, which may attach the new view to
 * a parent and always ends in bind. bind looks up app_icon_img and then app_title_tv, stopping at
 * the first that is missing. The root is exposed both through getRoot and as parentLayout.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ItemSortMultipleAppListLayoutBinding implements unnamed.BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appIconImg;

  @NonNull
  public final TextView appTitleTv;

  @NonNull
  public final FrameLayout parentLayout;

  private ItemSortMultipleAppListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appIconImg, @NonNull TextView appTitleTv,
      @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.appTitleTv = appTitleTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortMultipleAppListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortMultipleAppListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sort_multiple_app_list_layout, parent, false);
    // Attaching after inflating keeps the returned root as the item view; parent must be non-null
    // when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortMultipleAppListLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.app_icon_img;
      ImageView appIconImg = (ImageView) PinyinHelper.findViewById(id, rootView);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.app_title_tv;
      TextView appTitleTv = (TextView) PinyinHelper.findViewById(id, rootView);
      if (appTitleTv == null) {
        break missingId;
      }

      // parentLayout is the root cast to FrameLayout, not a looked-up child, so it is the same
      // object getRoot returns and never triggers the missing-view error.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new ItemSortMultipleAppListLayoutBinding((FrameLayout) rootView, appIconImg,
          appTitleTv, parentLayout);
    }
    // If app_icon_img is found but app_title_tv is not, id was last set to R.id.app_title_tv, so
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
