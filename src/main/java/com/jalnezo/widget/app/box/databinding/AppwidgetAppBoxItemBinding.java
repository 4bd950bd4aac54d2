/*
 * Binds the app box item layout, a LinearLayout root with an app icon and an app title text. bind
 * looks up the two children in order and reuses the root as parentLayout. On failure it throws a
 * NullPointerException naming the first missing view's resource.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetAppBoxItemBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final ImageView appIconImg;

  public final TextView appTitleTv;

  public final LinearLayout parentLayout;

  private AppwidgetAppBoxItemBinding(LinearLayout rootView, ImageView appIconImg,
      TextView appTitleTv, LinearLayout parentLayout) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.appTitleTv = appTitleTv;
    this.parentLayout = parentLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetAppBoxItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBoxItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing attach false here and calling addView afterwards keeps bind working on the item
    // root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.appwidget_app_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBoxItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The icon is looked up first, so a layout missing both children reports app_icon_img.
      id = R.id.app_icon_img;
      ImageView appIconImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.app_title_tv;
      TextView appTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (appTitleTv == null) {
        break missingId;
      }

      LinearLayout parentLayout = (LinearLayout) rootView;

      return new AppwidgetAppBoxItemBinding((LinearLayout) rootView, appIconImg, appTitleTv,
          parentLayout);
    }
    // Example: the icon is found but the title is not, so id is R.id.app_title_tv when the break
    // jumps here, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
