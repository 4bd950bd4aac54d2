/*
 * Wraps one widget layout whose FrameLayout root holds a required LinearLayout img_layout and a
 * required ImageView picture_img. inflate builds the tree from the layout resource and hands it to
 * bind, which finds both children and either returns a binding with every field set or throws.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetPictureStyle4Img1LayoutBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final ImageView pictureImg;

  @NonNull
  public static AppwidgetPictureStyle4Img1LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static AppwidgetPictureStyle4Img1LayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false; addView below attaches the root, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_picture_style_4_img_1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private AppwidgetPictureStyle4Img1LayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout imgLayout, @NonNull ImageView pictureImg) {
    this.rootView = rootView;
    this.imgLayout = imgLayout;
    this.pictureImg = pictureImg;
  }

  @NonNull
  public static AppwidgetPictureStyle4Img1LayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_layout;
      LinearLayout imgLayout = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.picture_img;
      ImageView pictureImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (pictureImg == null) {
        break missingId;
      }

      return new AppwidgetPictureStyle4Img1LayoutBinding((FrameLayout) rootView, imgLayout,
          pictureImg);
    }
    // id still holds the id of the lookup that returned null, so if both children are missing the
    // message names img_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
