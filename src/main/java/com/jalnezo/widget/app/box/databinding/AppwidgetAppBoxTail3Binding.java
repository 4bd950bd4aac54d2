/*
 * Binds a tail layout with four icon images and an image named square under a RelativeLayout root.
 * inflate builds the layout and passes the root to bind. bind looks up the five children in a
 * fixed order and stops at the first one that is null. The private constructor is reached only
 * when all five are found. tailGridParentLayout is the root itself rather than a looked-up view.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetAppBoxTail3Binding implements BindingRoot {
  private final RelativeLayout rootView;

  public final ImageView appIcon1Img;

  public final ImageView appIcon2Img;

  public final ImageView appIcon3Img;

  public final ImageView appIcon4Img;

  public final ImageView square;

  public final RelativeLayout tailGridParentLayout;

  private AppwidgetAppBoxTail3Binding(RelativeLayout rootView, ImageView appIcon1Img,
      ImageView appIcon2Img, ImageView appIcon3Img, ImageView appIcon4Img, ImageView square,
      RelativeLayout tailGridParentLayout) {
    this.rootView = rootView;
    this.appIcon1Img = appIcon1Img;
    this.appIcon2Img = appIcon2Img;
    this.appIcon3Img = appIcon3Img;
    this.appIcon4Img = appIcon4Img;
    this.square = square;
    this.tailGridParentLayout = tailGridParentLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tail with no parent, so the returned root is detached and can be added elsewhere.
   */
  public static AppwidgetAppBoxTail3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBoxTail3Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_app_box_tail_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBoxTail3Binding bind(View rootView) {
    int id;
    // Lookup order is icon 1, 2, 3, 4, then square. If icon 3 and square are both absent, the
    // break at icon 3 means only app_icon_3_img is reported.
    missingId: {
      id = R.id.app_icon_1_img;
      ImageView appIcon1Img = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (appIcon1Img == null) {
        break missingId;
      }

      id = R.id.app_icon_2_img;
      ImageView appIcon2Img = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (appIcon2Img == null) {
        break missingId;
      }

      id = R.id.app_icon_3_img;
      ImageView appIcon3Img = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (appIcon3Img == null) {
        break missingId;
      }

      id = R.id.app_icon_4_img;
      ImageView appIcon4Img = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (appIcon4Img == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      // Here the root cast comes after every lookup, so a wrong root type is detected only when
      // all five children exist.
      RelativeLayout tailGridParentLayout = (RelativeLayout) rootView;

      return new AppwidgetAppBoxTail3Binding((RelativeLayout) rootView, appIcon1Img, appIcon2Img,
          appIcon3Img, appIcon4Img, square, tailGridParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
