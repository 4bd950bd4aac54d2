/*
 * Holds typed references to the views of the appwidget_clock_chip_bottom layout. The inflate
 * overloads create the layout and call bind. bind finds each child by ID in a fixed order and
 * builds the binding only when every lookup returns a view. Otherwise it throws with the resource
 * name of the first absent ID. The root doubles as parentLayout, and getRoot returns it.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetClockChipBottomBinding implements BindingRoot {
  /**
   * Root passed to bind, cast to RelativeLayout; parentLayout points at this same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chipBgImg;

  @NonNull
  public final TextClock contentTv;

  @NonNull
  public final ImageView headImg;

  /**
   * Assigned from the root itself, not from an ID lookup, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Only bind calls this, after confirming that each looked-up view is non-null.
   */
  private AppwidgetClockChipBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chipBgImg, @NonNull TextClock contentTv, @NonNull ImageView headImg,
      @NonNull RelativeLayout parentLayout, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.chipBgImg = chipBgImg;
    this.contentTv = contentTv;
    this.headImg = headImg;
    this.parentLayout = parentLayout;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockChipBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent-derived layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockChipBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that a given parent only shapes layout params; the addView below
    // attaches. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.appwidget_clock_chip_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockChipBottomBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.chip_bg_img;
      // A view with this ID of a type other than ImageView makes the cast throw
      // ClassCastException, which bind does not catch.
      ImageView chipBgImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (chipBgImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextClock contentTv = (TextClock) PinyinHelper.findChildViewById(id, rootView);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (headImg == null) {
        break missingId;
      }

      // Needs no lookup; a root that is not a RelativeLayout throws ClassCastException here before
      // the last two lookups.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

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

      return new AppwidgetClockChipBottomBinding((RelativeLayout) rootView, chipBgImg, contentTv,
          headImg, parentLayout, wgtTopLayout, wgtViewLayout);
    }
    // After a break, id names the lookup that failed. For example, if head_img is absent,
    // chip_bg_img and content_tv were already found, and the message ends with id/head_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
