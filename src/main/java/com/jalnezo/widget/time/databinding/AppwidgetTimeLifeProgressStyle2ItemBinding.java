/*
 * Binds the appwidget_time_life_progress_style_2_item layout to typed fields. inflate builds the
 * view tree from the layout resource and passes its root to bind. bind looks up flag_img and then
 * square against that root, and builds the binding only once both are found; getRoot then returns
 * the same RelativeLayout. A lookup that returns null stops bind with a NullPointerException
 * naming the resource of the missing id.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTimeLifeProgressStyle2ItemBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flagImg;

  @NonNull
  public final ImageView square;

  @NonNull
  public static AppwidgetTimeLifeProgressStyle2ItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeLifeProgressStyle2ItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always called with attach set to false, so parent, when given, only supplies
    // layout parameters. Any attaching is done by the explicit addView below, so passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_time_life_progress_style_2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private AppwidgetTimeLifeProgressStyle2ItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flagImg, @NonNull ImageView square) {
    this.rootView = rootView;
    this.flagImg = flagImg;
    this.square = square;
  }

  @NonNull
  public static AppwidgetTimeLifeProgressStyle2ItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flag_img;
      // Lookups run in a fixed order, so when both views are absent the error names flag_img, the
      // first one checked.
      ImageView flagImg = PinyinHelper.findChildViewById(id, rootView);
      if (flagImg == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = PinyinHelper.findChildViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a root of another type fails
      // with ClassCastException rather than with the missing-view error.
      return new AppwidgetTimeLifeProgressStyle2ItemBinding((RelativeLayout) rootView, flagImg,
          square);
    }
    // getResourceName turns the int id kept from the failed step into its package:type/entry name,
    // for example one ending in id/square. That lets the message show which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
