/*
 * Gives typed references to the views of the home card widget layout, whose root is a
 * RelativeLayout, among them three TextClock views and several image, text and container views.
 * inflate builds the tree and passes its root to bind. bind looks up sixteen views by id in
 * alphabetical order of their field names and aliases the root as parentLayout. It then either
 * throws naming the first missing view or passes all seventeen references to the private
 * constructor. Nothing is stored beyond these final references and the root.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Created only through inflate or bind, because the constructor is private; every field is set
 * once and is never null after bind returns.
 */
public final class AppwidgetInterestingHomeCardBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextView blueCdTv;

  @NonNull
  public final ImageView countDownBgImg;

  @NonNull
  public final ImageView countDownProgressImg;

  @NonNull
  public final TextClock dateTv;

  @NonNull
  public final ImageView headImg;

  /**
   * Not looked up by id: bind assigns the root itself, so this is the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView redCdTv;

  @NonNull
  public final ImageView square;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextClock timeTv;

  @NonNull
  public final FrameLayout titleAreaLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextClock weekTv;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  @NonNull
  public final LinearLayout yearProgressLayout;

  private AppwidgetInterestingHomeCardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull TextView blueCdTv,
      @NonNull ImageView countDownBgImg, @NonNull ImageView countDownProgressImg,
      @NonNull TextClock dateTv, @NonNull ImageView headImg, @NonNull RelativeLayout parentLayout,
      @NonNull TextView redCdTv, @NonNull ImageView square, @NonNull TextView subTitleTv,
      @NonNull TextClock timeTv, @NonNull FrameLayout titleAreaLayout, @NonNull TextView titleTv,
      @NonNull TextClock weekTv, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout, @NonNull LinearLayout yearProgressLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.blueCdTv = blueCdTv;
    this.countDownBgImg = countDownBgImg;
    this.countDownProgressImg = countDownProgressImg;
    this.dateTv = dateTv;
    this.headImg = headImg;
    this.parentLayout = parentLayout;
    this.redCdTv = redCdTv;
    this.square = square;
    this.subTitleTv = subTitleTv;
    this.timeTv = timeTv;
    this.titleAreaLayout = titleAreaLayout;
    this.titleTv = titleTv;
    this.weekTv = weekTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
    this.yearProgressLayout = yearProgressLayout;
  }

  /**
   * Returns the root passed to bind, the same view held in parentLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no container layout params.
   */
  @NonNull
  public static AppwidgetInterestingHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value this card's root for bind, while a given parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.appwidget_interesting_home_card, parent, false);
    // Attaching needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingHomeCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null result breaks out of this block to the throw below, leaving id on that view;
    // later ids are never looked up.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = PinyinHelper.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.blue_cd_tv;
      TextView blueCdTv = PinyinHelper.findViewByIdRecursive(R.id.blue_cd_tv, rootView);
      if (blueCdTv == null) {
        break missingId;
      }

      id = R.id.count_down_bg_img;
      ImageView countDownBgImg = PinyinHelper.findViewByIdRecursive(R.id.count_down_bg_img, rootView);
      if (countDownBgImg == null) {
        break missingId;
      }

      id = R.id.count_down_progress_img;
      ImageView countDownProgressImg = PinyinHelper.findViewByIdRecursive(R.id.count_down_progress_img, rootView);
      if (countDownProgressImg == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextClock dateTv = PinyinHelper.findViewByIdRecursive(R.id.date_tv, rootView);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = PinyinHelper.findViewByIdRecursive(R.id.head_img, rootView);
      if (headImg == null) {
        break missingId;
      }

      // Cast after the six lookups from bg_layout to head_img. If any of those views is absent, a
      // root that is not a RelativeLayout is reported as a missing view; otherwise it fails here
      // with ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.red_cd_tv;
      TextView redCdTv = PinyinHelper.findViewByIdRecursive(R.id.red_cd_tv, rootView);
      if (redCdTv == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = PinyinHelper.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = PinyinHelper.findViewByIdRecursive(R.id.sub_title_tv, rootView);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextClock timeTv = PinyinHelper.findViewByIdRecursive(R.id.time_tv, rootView);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_area_layout;
      FrameLayout titleAreaLayout = PinyinHelper.findViewByIdRecursive(R.id.title_area_layout, rootView);
      if (titleAreaLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = PinyinHelper.findViewByIdRecursive(R.id.title_tv, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextClock weekTv = PinyinHelper.findViewByIdRecursive(R.id.week_tv, rootView);
      if (weekTv == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = PinyinHelper.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = PinyinHelper.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      id = R.id.year_progress_layout;
      LinearLayout yearProgressLayout = PinyinHelper.findViewByIdRecursive(R.id.year_progress_layout, rootView);
      if (yearProgressLayout == null) {
        break missingId;
      }

      // The root is passed both as rootView and as parentLayout, so these two fields always hold
      // the same view.
      return new AppwidgetInterestingHomeCardBinding((RelativeLayout) rootView, bgLayout, blueCdTv,
          countDownBgImg, countDownProgressImg, dateTv, headImg, parentLayout, redCdTv, square,
          subTitleTv, timeTv, titleAreaLayout, titleTv, weekTv, wgtTopLayout, wgtViewLayout,
          yearProgressLayout);
    }
    // Example: if only year_progress_layout is missing, all fifteen earlier lookups and the cast
    // succeed, id holds R.id.year_progress_layout, and the message names it as
    // package:id/year_progress_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
