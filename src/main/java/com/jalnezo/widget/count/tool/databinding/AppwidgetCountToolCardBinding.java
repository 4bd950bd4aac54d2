/*
 * Holds typed references to the views of the count tool card layout: a background frame, count and
 * title texts, paired refresh and remove images with their backgrounds, a square image, a touch
 * icon and two container layouts, with the root exposed again as parentLayout. Both inflate
 * methods end in bind, and bind constructs the object only after every required child is found.
 */
package com.jalnezo.widget.count.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetCountToolCardBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextView countNumTv;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView refreshBgImg;

  @NonNull
  public final ImageView refreshImg;

  @NonNull
  public final ImageView removeBgImg;

  @NonNull
  public final ImageView removeImg;

  @NonNull
  public final ImageView square;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView touchIconImg;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * The constructor only stores its arguments; outside this class it is reached through bind,
   * which passes only views it has found.
   */
  private AppwidgetCountToolCardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull TextView countNumTv,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView refreshBgImg,
      @NonNull ImageView refreshImg, @NonNull ImageView removeBgImg, @NonNull ImageView removeImg,
      @NonNull ImageView square, @NonNull TextView titleTv, @NonNull ImageView touchIconImg,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.countNumTv = countNumTv;
    this.parentLayout = parentLayout;
    this.refreshBgImg = refreshBgImg;
    this.refreshImg = refreshImg;
    this.removeBgImg = removeBgImg;
    this.removeImg = removeImg;
    this.square = square;
    this.titleTv = titleTv;
    this.touchIconImg = touchIconImg;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCountToolCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCountToolCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so a given parent only provides layout parameters; the
    // view is attached by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.appwidget_count_tool_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCountToolCardBinding bind(@NonNull View rootView) {
    int id;
    // The ten child lookups run in a fixed order and id is set before each, so a break leaves id
    // on the first view that was not found; if both refresh_img and square are missing, the
    // message names refresh_img only.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.count_num_tv;
      TextView countNumTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (countNumTv == null) {
        break missingId;
      }

      // parentLayout is taken from the root rather than looked up, so it cannot cause a missing-id
      // error, but the cast fails with ClassCastException when the root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.refresh_bg_img;
      ImageView refreshBgImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (refreshBgImg == null) {
        break missingId;
      }

      id = R.id.refresh_img;
      ImageView refreshImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (refreshImg == null) {
        break missingId;
      }

      id = R.id.remove_bg_img;
      ImageView removeBgImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (removeBgImg == null) {
        break missingId;
      }

      id = R.id.remove_img;
      ImageView removeImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (removeImg == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.touch_icon_img;
      ImageView touchIconImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (touchIconImg == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast again for the private field.
      return new AppwidgetCountToolCardBinding((RelativeLayout) rootView, bgLayout, countNumTv,
          parentLayout, refreshBgImg, refreshImg, removeBgImg, removeImg, square, titleTv,
          touchIconImg, wgtTopLayout, wgtViewLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // failure is reported as NullPointerException rather than by returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
