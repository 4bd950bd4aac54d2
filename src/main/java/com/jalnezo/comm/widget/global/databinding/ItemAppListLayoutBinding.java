/*
 * Binds the item_app_list_layout layout: a RelativeLayout root with an ImageView and two
 * TextViews. The root is also exposed as parentLayout. inflate optionally attaches the inflated
 * root and then calls bind. bind looks up app_icon_img, app_name_tv and app_package_tv in order
 * and throws naming the first missing one. When all three are present, it reuses the root as
 * parentLayout.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ItemAppListLayoutBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIconImg;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final TextView appPackageTv;

  /**
   * Holds the same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public static ItemAppListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; if attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.item_app_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ItemAppListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIconImg, @NonNull TextView appNameTv, @NonNull TextView appPackageTv,
      @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.appNameTv = appNameTv;
    this.appPackageTv = appPackageTv;
    this.parentLayout = parentLayout;
  }

  @NonNull
  public static ItemAppListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break names the failing child; e.g. a missing app_package_tv
    // yields a message with its resource name after the other two were found.
    missingId: {
      id = R.id.app_icon_img;
      ImageView appIconImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.app_name_tv;
      TextView appNameTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.app_package_tv;
      TextView appPackageTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (appPackageTv == null) {
        break missingId;
      }

      // No lookup is needed for parentLayout, because it is the root itself; it is cast only after
      // the three child checks pass.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // rootView and parentLayout are passed the same RelativeLayout.
      return new ItemAppListLayoutBinding((RelativeLayout) rootView, appIconImg, appNameTv, appPackageTv, parentLayout);
    }
    // Reached only when one of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
