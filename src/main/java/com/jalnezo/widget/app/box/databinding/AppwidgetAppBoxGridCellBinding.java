/*
 * Binds one grid cell layout: a LinearLayout root holding an app icon image and an app name text.
 * bind finds the two children by id and uses the root itself as cellParentLayout. If either child
 * is absent, it throws with the missing id's resource name.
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

public final class AppwidgetAppBoxGridCellBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final ImageView appIconImg;

  public final TextView appNameTv;

  public final LinearLayout cellParentLayout;

  private AppwidgetAppBoxGridCellBinding(LinearLayout rootView, ImageView appIconImg,
      TextView appNameTv, LinearLayout cellParentLayout) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.appNameTv = appNameTv;
    this.cellParentLayout = cellParentLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetAppBoxGridCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBoxGridCellBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the explicit addView so that bind always gets the cell root. A null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.appwidget_app_box_grid_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBoxGridCellBinding bind(View rootView) {
    int id;
    // The icon is checked before the name, so if both are missing the message names app_icon_img.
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

      // Requires the cell root to be a LinearLayout. Otherwise ClassCastException is thrown here,
      // after both lookups have succeeded.
      LinearLayout cellParentLayout = (LinearLayout) rootView;

      return new AppwidgetAppBoxGridCellBinding((LinearLayout) rootView, appIconImg, appNameTv,
          cellParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
