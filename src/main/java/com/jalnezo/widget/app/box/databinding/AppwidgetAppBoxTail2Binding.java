/*
 * Binds the two-icon tail layout: a RelativeLayout root holding two icon images. bind checks
 * app_icon_1_img and then app_icon_2_img, and treats the root as tailGridParentLayout. It builds
 * the binding only when both icons are present; otherwise it throws with the first missing id's
 * resource name.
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

public final class AppwidgetAppBoxTail2Binding implements BindingRoot {
  private final RelativeLayout rootView;

  public final ImageView appIcon1Img;

  public final ImageView appIcon2Img;

  public final RelativeLayout tailGridParentLayout;

  private AppwidgetAppBoxTail2Binding(RelativeLayout rootView, ImageView appIcon1Img,
      ImageView appIcon2Img, RelativeLayout tailGridParentLayout) {
    this.rootView = rootView;
    this.appIcon1Img = appIcon1Img;
    this.appIcon2Img = appIcon2Img;
    this.tailGridParentLayout = tailGridParentLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetAppBoxTail2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBoxTail2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to supply layout parameters. Attaching is done by the addView
    // below, so the value handed to bind stays the tail root.
    View root = inflater.inflate(R.layout.appwidget_app_box_tail_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBoxTail2Binding bind(View rootView) {
    int id;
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

      // The root must be a RelativeLayout. This cast runs only after both icons have been found.
      RelativeLayout tailGridParentLayout = (RelativeLayout) rootView;

      return new AppwidgetAppBoxTail2Binding((RelativeLayout) rootView, appIcon1Img, appIcon2Img,
          tailGridParentLayout);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
