/*
 * Binds one inflated widget layout to seven public, final, typed fields for its child views. Both
 * inflate overloads inflate the layout and pass its root to bind, and bind can also be called on a
 * view tree the caller already has. bind checks each required id in a fixed order and throws on
 * the first one that is absent, so every field of a returned instance is non-null.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetClockCardAnalogAndroid122PurpleBinding implements BindingRoot {
  /**
   * Same object as parentLayout, since bind uses the root view for both.
   */
  private final RelativeLayout rootView;

  public final AnalogClock analogClock;

  public final FrameLayout analogClockLayout;

  public final FrameLayout bgLayout;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  public static AppwidgetClockCardAnalogAndroid122PurpleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockCardAnalogAndroid122PurpleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; passing the
    // parent still lets the inflater build layout params for the root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.appwidget_clock_card_analog_android12_2_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private AppwidgetClockCardAnalogAndroid122PurpleBinding(RelativeLayout rootView,
      AnalogClock analogClock, FrameLayout analogClockLayout, FrameLayout bgLayout,
      RelativeLayout parentLayout, ImageView square, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.bgLayout = bgLayout;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  public static AppwidgetClockCardAnalogAndroid122PurpleBinding bind(View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view not
    // found; a view found with the wrong type fails its cast instead.
    missingId: {
      id = R.id.analog_clock;
      AnalogClock analogClock = (AnalogClock) PinyinHelper.findViewById(R.id.analog_clock, rootView);
      if (analogClock == null) {
        break missingId;
      }

      id = R.id.analog_clock_layout;
      FrameLayout analogClockLayout = (FrameLayout) PinyinHelper.findViewById(R.id.analog_clock_layout, rootView);
      if (analogClockLayout == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findViewById(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      // This is the root itself, with no lookup and no change to id; a root that is not a
      // RelativeLayout throws ClassCastException here, not the missing-view error.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findViewById(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findViewById(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findViewById(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetClockCardAnalogAndroid122PurpleBinding((RelativeLayout) rootView, analogClock,
          analogClockLayout, bgLayout, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // Example: if square is the first view not found, id holds R.id.square and the message ends
    // with its resource name, of the form package:id/square.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
