/*
 * Gives typed access to a FrameLayout-rooted GIF preview layout with one required ImageView.
 * inflate inflates R.layout.appwidget_gif_preview, looks up gif_img and either builds the binding
 * or throws with that id's name.
 */
package com.jalnezo.widget.gif.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Typed references to the GIF preview: the image that shows the GIF.
 */
public final class AppwidgetGifPreviewBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView gifImg;

  /**
   * Private; only inflate creates instances, after gifImg is found.
   */
  private AppwidgetGifPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView gifImg) {
    this.rootView = rootView;
    this.gifImg = gifImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetGifPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no LayoutParams, and there is no
    // overload that takes a parent.
    View root = inflater.inflate(R.layout.appwidget_gif_preview, null, false);
    ImageView gifImg = PinyinHelper.findChildView(R.id.gif_img, root);
    if (gifImg == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(R.id.gif_img)));
    }
    // The cast requires the layout root to be a FrameLayout, else ClassCastException.
    return new AppwidgetGifPreviewBinding((FrameLayout) root, gifImg);
  }
}
