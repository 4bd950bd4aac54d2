/*
 * Binds the appwidget_time_style_1_top_bg_feature layout, a LinearLayout with a feature title and
 * six image views named after colours, to typed fields. inflate builds the view tree and passes
 * its root to bind. bind checks seven ids against that root in a fixed order and leaves at the
 * first null. Only a complete set reaches the private constructor, and getRoot returns the root
 * given to bind. A failed lookup becomes a NullPointerException naming that view's resource.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTimeStyle1TopBgFeatureBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is final and filled only by bind after a non-null lookup. Callers can use
   * them without null checks.
   */
  @NonNull
  public final ImageView blackImg;

  @NonNull
  public final ImageView blueImg;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final ImageView greenImg;

  @NonNull
  public final ImageView orangeImg;

  @NonNull
  public final ImageView pinkImg;

  @NonNull
  public final ImageView purpleImg;

  @NonNull
  public static AppwidgetTimeStyle1TopBgFeatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeStyle1TopBgFeatureBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater always gets false for attach, so parent only affects layout parameters.
    // Attaching is left to the addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.appwidget_time_style_1_top_bg_feature, parent, false);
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

  private AppwidgetTimeStyle1TopBgFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView blackImg, @NonNull ImageView blueImg, @NonNull TextView featureTitleTv,
      @NonNull ImageView greenImg, @NonNull ImageView orangeImg, @NonNull ImageView pinkImg,
      @NonNull ImageView purpleImg) {
    // Each argument is stored as given. Adding a view means changing the field, this parameter
    // list and the call in bind together, in matching positions.
    this.rootView = rootView;
    this.blackImg = blackImg;
    this.blueImg = blueImg;
    this.featureTitleTv = featureTitleTv;
    this.greenImg = greenImg;
    this.orangeImg = orangeImg;
    this.pinkImg = pinkImg;
    this.purpleImg = purpleImg;
  }

  @NonNull
  public static AppwidgetTimeStyle1TopBgFeatureBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The ids are checked alphabetically. If black_img and purple_img are both missing, only
      // black_img is reported, since the block exits at the first null.
      id = R.id.black_img;
      ImageView blackImg = PinyinHelper.findChildViewById(id, rootView);
      if (blackImg == null) {
        break missingId;
      }

      id = R.id.blue_img;
      ImageView blueImg = PinyinHelper.findChildViewById(id, rootView);
      if (blueImg == null) {
        break missingId;
      }

      // feature_title_tv is also used by the body background binding. Each lookup here runs
      // against this binding's own rootView, so the shared id name does not mix the two layouts.
      id = R.id.feature_title_tv;
      TextView featureTitleTv = PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.green_img;
      ImageView greenImg = PinyinHelper.findChildViewById(id, rootView);
      if (greenImg == null) {
        break missingId;
      }

      id = R.id.orange_img;
      ImageView orangeImg = PinyinHelper.findChildViewById(id, rootView);
      if (orangeImg == null) {
        break missingId;
      }

      id = R.id.pink_img;
      ImageView pinkImg = PinyinHelper.findChildViewById(id, rootView);
      if (pinkImg == null) {
        break missingId;
      }

      id = R.id.purple_img;
      ImageView purpleImg = PinyinHelper.findChildViewById(id, rootView);
      if (purpleImg == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all seven lookups, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new AppwidgetTimeStyle1TopBgFeatureBinding((LinearLayout) rootView, blackImg, blueImg,
          featureTitleTv, greenImg, orangeImg, pinkImg, purpleImg);
    }
    // id holds the value from the lookup that returned null. getResourceName gives its
    // package:type/entry form, for example one ending in id/pink_img, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
