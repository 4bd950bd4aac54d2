/*
 * Wraps one layout whose LinearLayout root holds a single required FrameLayout choose_pic; inflate
 * builds the tree and bind either returns a binding with that child set or throws naming its id.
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

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetPictureViewFeatureImgBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout choosePic;

  @NonNull
  public static AppwidgetPictureViewFeatureImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static AppwidgetPictureViewFeatureImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false; addView attaches instead, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_picture_view_feature_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AppwidgetPictureViewFeatureImgBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout choosePic) {
    this.rootView = rootView;
    this.choosePic = choosePic;
  }

  @NonNull
  public static AppwidgetPictureViewFeatureImgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.choose_pic;
      FrameLayout choosePic = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (choosePic == null) {
        break missingId;
      }

      return new AppwidgetPictureViewFeatureImgBinding((LinearLayout) rootView, choosePic);
    }
    // Reached only when choose_pic was not found, so id can hold no other value here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
