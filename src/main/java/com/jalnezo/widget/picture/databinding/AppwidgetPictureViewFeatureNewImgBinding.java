/*
 * Gives typed access to the appwidget_picture_view_feature_new_img layout, whose root is a
 * LinearLayout holding two FrameLayout children, choose_dir and choose_pic. Both inflate overloads
 * end in bind, which can also wrap a root inflated elsewhere. bind checks each child by id in turn
 * and throws a NullPointerException naming the first one absent, so a returned binding always has
 * every field set.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetPictureViewFeatureNewImgBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chooseDir;

  @NonNull
  public final FrameLayout choosePic;

  private AppwidgetPictureViewFeatureNewImgBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chooseDir, @NonNull FrameLayout choosePic) {
    this.rootView = rootView;
    this.chooseDir = chooseDir;
    this.choosePic = choosePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetPictureViewFeatureNewImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetPictureViewFeatureNewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, so bind
    // receives the LinearLayout. It is added to parent afterwards only when asked, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_picture_view_feature_new_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetPictureViewFeatureNewImgBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.choose_dir;
      FrameLayout chooseDir = (FrameLayout) PinyinHelper.findChildView(R.id.choose_dir, rootView);
      if (chooseDir == null) {
        break missingId;
      }

      id = R.id.choose_pic;
      FrameLayout choosePic = (FrameLayout) PinyinHelper.findChildView(R.id.choose_pic, rootView);
      if (choosePic == null) {
        break missingId;
      }

      return new AppwidgetPictureViewFeatureNewImgBinding((LinearLayout) rootView, chooseDir,
          choosePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
