/*
 * Gives typed access to a LinearLayout-rooted GIF feature row with one required child
 * LinearLayout, choose_layout. inflate inflates R.layout.appwidget_gif_view_feature_gif_img,
 * optionally adds it to the parent, then resolves choose_layout and builds the binding or throws.
 * This method is the only way to get an instance.
 */
package com.jalnezo.widget.gif.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Typed references to the GIF picking row.
 */
public final class AppwidgetGifViewFeatureGifImgBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested under the root; it is a separate view from rootView, though both have
   * the same type.
   */
  @NonNull
  public final LinearLayout chooseLayout;

  private AppwidgetGifViewFeatureGifImgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseLayout) {
    this.rootView = rootView;
    this.chooseLayout = chooseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetGifViewFeatureGifImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the root itself, and the parent still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.appwidget_gif_view_feature_gif_img, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    LinearLayout chooseLayout = PinyinHelper.findChildView(R.id.choose_layout, root);
    // A missing choose_layout throws NullPointerException with a message ending in
    // "package:id/choose_layout".
    if (chooseLayout == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(R.id.choose_layout)));
    }
    // root must be a LinearLayout or the cast throws ClassCastException.
    return new AppwidgetGifViewFeatureGifImgBinding((LinearLayout) root, chooseLayout);
  }
}
