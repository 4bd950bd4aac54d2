/*
 * Binds the appwidget_time_style_1 layout, a RelativeLayout root holding background, date and top
 * sections, image views and a title text, to non-null public fields. inflate builds the tree from
 * the layout and passes its root to bind. bind looks up each required child in a fixed order and
 * stops at the first missing one. The private constructor is reached only when all nine lookups
 * succeed. parentLayout is the root itself, so it and getRoot return the same object.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTimeStyle1Binding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final ImageView dateImg;

  @NonNull
  public final FrameLayout dateLayout;

  @NonNull
  public final ImageView dayImg;

  /**
   * This is not looked up by id; bind fills it with the cast root, so it equals rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final TextView titleTv;

  /**
   * topLayout is a LinearLayout here, while wgtTopLayout is a FrameLayout. Code switching between
   * this binding and the style 3 binding, where top_layout is a FrameLayout, must use the type
   * declared here.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  @NonNull
  public static AppwidgetTimeStyle1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeStyle1Binding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false in this call, so parent only shapes layout parameters. The later
    // addView performs any attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_time_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a freshly inflated tree is checked for every required
    // view in the same way as an existing one.
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private AppwidgetTimeStyle1Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull ImageView dateImg, @NonNull FrameLayout dateLayout,
      @NonNull ImageView dayImg, @NonNull RelativeLayout parentLayout, @NonNull ImageView shape,
      @NonNull TextView titleTv, @NonNull LinearLayout topLayout,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    // Fields are assigned once and are final, so a binding keeps the same view references for as
    // long as it is held.
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.dateImg = dateImg;
    this.dateLayout = dateLayout;
    this.dayImg = dayImg;
    this.parentLayout = parentLayout;
    this.shape = shape;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @NonNull
  public static AppwidgetTimeStyle1Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_layout;
      // Lookups follow alphabetical order of the ids. If date_img and title_tv are both missing,
      // the block leaves at date_img and only that id is reported.
      FrameLayout bgLayout = PinyinHelper.findChildViewById(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.date_img;
      ImageView dateImg = PinyinHelper.findChildViewById(id, rootView);
      if (dateImg == null) {
        break missingId;
      }

      id = R.id.date_layout;
      FrameLayout dateLayout = PinyinHelper.findChildViewById(id, rootView);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.day_img;
      ImageView dayImg = PinyinHelper.findChildViewById(id, rootView);
      if (dayImg == null) {
        break missingId;
      }

      // The root is cast after four lookups. A root of the wrong type whose first four children
      // are found throws ClassCastException here rather than a missing-view error for later ids.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.shape;
      ImageView shape = PinyinHelper.findChildViewById(id, rootView);
      if (shape == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = PinyinHelper.findChildViewById(id, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = PinyinHelper.findChildViewById(id, rootView);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = PinyinHelper.findChildViewById(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = PinyinHelper.findChildViewById(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // rootView and parentLayout both receive the same cast root, keeping the two fields
      // identical.
      return new AppwidgetTimeStyle1Binding((RelativeLayout) rootView, bgLayout, dateImg, dateLayout,
          dayImg, parentLayout, shape, titleTv, topLayout, wgtTopLayout, wgtViewLayout);
    }
    // id holds the value assigned just before the failing lookup. getResourceName renders it as
    // package:type/entry, for example ending in id/shape, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
