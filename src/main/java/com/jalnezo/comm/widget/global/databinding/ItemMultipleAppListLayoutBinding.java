/*
 * Binds the item_multiple_app_list_layout layout: a RelativeLayout root holding a CheckBox, a
 * FrameLayout around it, an icon ImageView and a name TextView. inflate creates the tree,
 * optionally attaches it to a parent and passes the root to bind. bind looks up the four children
 * in a fixed order and builds the binding only when all are present. The root is exposed twice,
 * through getRoot and as parentLayout, and both are the same object.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ItemMultipleAppListLayoutBinding implements unnamed.BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox appCb;

  @NonNull
  public final FrameLayout appCbLayout;

  @NonNull
  public final ImageView appIconImg;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final RelativeLayout parentLayout;

  private ItemMultipleAppListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox appCb, @NonNull FrameLayout appCbLayout, @NonNull ImageView appIconImg,
      @NonNull TextView appNameTv, @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.appCb = appCb;
    this.appCbLayout = appCbLayout;
    this.appIconImg = appIconImg;
    this.appNameTv = appNameTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleAppListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleAppListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view stays the item root even when a parent is given;
    // the parent then only provides layout params.
    View root = inflater.inflate(R.layout.item_multiple_app_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleAppListLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.app_cb;
      CheckBox appCb = (CheckBox) PinyinHelper.findViewById(id, rootView);
      if (appCb == null) {
        break missingId;
      }

      id = R.id.app_cb_layout;
      FrameLayout appCbLayout = (FrameLayout) PinyinHelper.findViewById(id, rootView);
      if (appCbLayout == null) {
        break missingId;
      }

      id = R.id.app_icon_img;
      ImageView appIconImg = (ImageView) PinyinHelper.findViewById(id, rootView);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.app_name_tv;
      TextView appNameTv = (TextView) PinyinHelper.findViewById(id, rootView);
      if (appNameTv == null) {
        break missingId;
      }

      // parentLayout is not looked up but is the root itself, so it can never be reported missing,
      // and parentLayout is always the object getRoot returns.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new ItemMultipleAppListLayoutBinding((RelativeLayout) rootView, appCb, appCbLayout,
          appIconImg, appNameTv, parentLayout);
    }
    // Reached through any of the four breaks. For example, if app_cb and app_cb_layout resolve but
    // app_icon_img does not, id is R.id.app_icon_img and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
