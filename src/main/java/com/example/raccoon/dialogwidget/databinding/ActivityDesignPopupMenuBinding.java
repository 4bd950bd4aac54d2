/*
 * Binds the activity_design_popup_menu layout, holding five buttons, an ImageView named tail and
 * the root ConstraintLayout. inflate delegates to bind, which looks up the buttons and the image
 * in order and throws naming the first absent id. parentLayout is not looked up but is taken from
 * the root itself, so it can never be the cause of that error.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ActivityDesignPopupMenuBinding implements BindingRoot {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exportImage;

  @NonNull
  public final Button exportImageSplit;

  /**
   * The same object as rootView, because bind assigns it from the root cast. parentLayout and
   * getRoot() are therefore interchangeable.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final Button rest;

  @NonNull
  public final Button showWallpaper;

  @NonNull
  public final Button showWallpaperSplit;

  @NonNull
  public final ImageView tail;

  /**
   * Private, and reached only from bind after the six lookups succeed.
   */
  private ActivityDesignPopupMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button exportImage, @NonNull Button exportImageSplit,
      @NonNull ConstraintLayout parentLayout, @NonNull Button rest, @NonNull Button showWallpaper,
      @NonNull Button showWallpaperSplit, @NonNull ImageView tail) {
    this.rootView = rootView;
    this.exportImage = exportImage;
    this.exportImageSplit = exportImageSplit;
    this.parentLayout = parentLayout;
    this.rest = rest;
    this.showWallpaper = showWallpaper;
    this.showWallpaperSplit = showWallpaperSplit;
    this.tail = tail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesignPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The attach is done by addView after
   * inflating, not by the inflater.
   */
  @NonNull
  public static ActivityDesignPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_design_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignPopupMenuBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // For example, if rest is absent, the two export buttons have already been found, id equals
    // R.id.rest, and the show_wallpaper lookups are skipped.
    missingId: {
      id = R.id.export_image;
      Button exportImage = (Button) PinyinHelper.findViewByIdRecursive(R.id.export_image, rootView);
      if (exportImage == null) {
        break missingId;
      }

      id = R.id.export_image_split;
      Button exportImageSplit = (Button) PinyinHelper.findViewByIdRecursive(R.id.export_image_split, rootView);
      if (exportImageSplit == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is left unchanged and no null check is needed.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.rest;
      Button rest = (Button) PinyinHelper.findViewByIdRecursive(R.id.rest, rootView);
      if (rest == null) {
        break missingId;
      }

      id = R.id.show_wallpaper;
      Button showWallpaper = (Button) PinyinHelper.findViewByIdRecursive(R.id.show_wallpaper, rootView);
      if (showWallpaper == null) {
        break missingId;
      }

      id = R.id.show_wallpaper_split;
      Button showWallpaperSplit = (Button) PinyinHelper.findViewByIdRecursive(R.id.show_wallpaper_split, rootView);
      if (showWallpaperSplit == null) {
        break missingId;
      }

      id = R.id.tail;
      ImageView tail = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.tail, rootView);
      if (tail == null) {
        break missingId;
      }

      return new ActivityDesignPopupMenuBinding((ConstraintLayout) rootView, exportImage,
          exportImageSplit, parentLayout, rest, showWallpaper, showWallpaperSplit, tail);
    }
    // id still names the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
