/*
 * Binds one inflated widget layout to seven public, final, typed fields for its child views. The
 * inflate overloads inflate the layout and give the root to bind, and bind can also wrap a tree
 * that already exists. bind checks each required id in a fixed order and throws on the first one
 * absent, so every field of an instance it returns is non-null.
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

public final class AppwidgetClockCardAnalogAndroid12BlackBinding implements BindingRoot {
  /**
   * Same object as parentLayout, as bind takes both from the root.
   */
  private final RelativeLayout rootView;

  public final AnalogClock analogClock;

  public final FrameLayout analogClockLayout;

  public final FrameLayout bgLayout;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  public static AppwidgetClockCardAnalogAndroid12BlackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockCardAnalogAndroid12BlackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater but done by hand below; the parent is passed so the
    // root's layout params can be built from it. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.appwidget_clock_card_analog_android12_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private AppwidgetClockCardAnalogAndroid12BlackBinding(RelativeLayout rootView,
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

  public static AppwidgetClockCardAnalogAndroid12BlackBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found; a view
    // of the wrong type fails its cast instead.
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

      // The root is used directly, with no lookup and id unchanged; a root that is not a
      // RelativeLayout throws ClassCastException here.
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

      return new AppwidgetClockCardAnalogAndroid12BlackBinding((RelativeLayout) rootView, analogClock,
          analogClockLayout, bgLayout, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // Example: if bg_layout is the first view not found, id holds R.id.bg_layout and the message
    // ends with a name of the form package:id/bg_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
