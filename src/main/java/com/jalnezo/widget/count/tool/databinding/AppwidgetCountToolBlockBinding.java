/*
 * Holds typed references to the views of the count tool block layout: a background image, the
 * count and title texts, and two container layouts, with the root itself exposed as parentLayout.
 * Both inflate methods end in bind, which resolves every child before constructing the object, so
 * all fields are set once and none is left null.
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

public final class AppwidgetCountToolBlockBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blockBgImg;

  @NonNull
  public final TextView countNumTv;

  /**
   * Same object as the root returned by getRoot; it is not a separate child.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetCountToolBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blockBgImg, @NonNull TextView countNumTv,
      @NonNull RelativeLayout parentLayout, @NonNull TextView titleTv,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.blockBgImg = blockBgImg;
    this.countNumTv = countNumTv;
    this.parentLayout = parentLayout;
    this.titleTv = titleTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCountToolBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCountToolBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters while attaching
    // is done here by hand; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.appwidget_count_tool_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCountToolBlockBinding bind(@NonNull View rootView) {
    int id;
    // Before each check id is set to the view being looked up, so breaking out of this labeled
    // block leaves id naming the first missing view, which the exception message reports.
    missingId: {
      id = R.id.block_bg_img;
      ImageView blockBgImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (blockBgImg == null) {
        break missingId;
      }

      id = R.id.count_num_tv;
      TextView countNumTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (countNumTv == null) {
        break missingId;
      }

      // No lookup is made for the root, so it can never be reported missing, but a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (titleTv == null) {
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

      return new AppwidgetCountToolBlockBinding((RelativeLayout) rootView, blockBgImg, countNumTv,
          parentLayout, titleTv, wgtTopLayout, wgtViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
