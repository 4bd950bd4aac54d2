/*
 * Binds one inflated widget layout to seven public, final, typed fields for its child views. Both
 * inflate overloads inflate the layout and hand the root to bind, and callers holding a tree
 * already can call bind directly. bind checks every required id in a fixed order and throws on the
 * first missing one, so all fields of a returned instance are non-null.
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

public final class AppwidgetClockCardAnalogAndroid122YellowBinding implements BindingRoot {
  /**
   * The same object as parentLayout; bind takes both from the root view.
   */
  private final RelativeLayout rootView;

  public final AnalogClock analogClock;

  public final FrameLayout analogClockLayout;

  public final FrameLayout bgLayout;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  public static AppwidgetClockCardAnalogAndroid122YellowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockCardAnalogAndroid122YellowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens by hand below, and the parent is passed
    // only so layout params can be built for the root. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.appwidget_clock_card_analog_android12_2_yellow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private AppwidgetClockCardAnalogAndroid122YellowBinding(RelativeLayout rootView,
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

  public static AppwidgetClockCardAnalogAndroid122YellowBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first view not found; a
    // view of the wrong type fails its cast instead.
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

      // Taken from the root with no lookup and no change to id; a root that is not a
      // RelativeLayout throws ClassCastException at this cast.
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

      return new AppwidgetClockCardAnalogAndroid122YellowBinding((RelativeLayout) rootView, analogClock,
          analogClockLayout, bgLayout, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // Example: with analog_clock absent, id is still R.id.analog_clock from the first step and the
    // message ends with a name of the form package:id/analog_clock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
