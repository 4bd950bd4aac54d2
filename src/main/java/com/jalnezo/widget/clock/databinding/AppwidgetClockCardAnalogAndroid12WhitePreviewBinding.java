/*
 * Binds one inflated widget layout to five public, final, typed fields, with the clock held as a
 * FixAnalogClock. Both inflate overloads inflate the layout and give the root to bind, which can
 * also wrap a tree the caller already has. bind checks the required ids in a fixed order and
 * throws at the first missing one, so a returned instance has no null field.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.R;
import com.dalsatec.core.widget.FixAnalogClock;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetClockCardAnalogAndroid12WhitePreviewBinding implements BindingRoot {
  private final RelativeLayout rootView;

  public final FixAnalogClock analogClock;

  public final FrameLayout analogClockLayout;

  public final FrameLayout bgLayout;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public static AppwidgetClockCardAnalogAndroid12WhitePreviewBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockCardAnalogAndroid12WhitePreviewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater but done by hand below; the parent is passed so
    // layout params can be built for the root. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.appwidget_clock_card_analog_android12_white_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private AppwidgetClockCardAnalogAndroid12WhitePreviewBinding(RelativeLayout rootView,
      FixAnalogClock analogClock, FrameLayout analogClockLayout, FrameLayout bgLayout,
      RelativeLayout parentLayout, ImageView square) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.bgLayout = bgLayout;
    this.parentLayout = parentLayout;
    this.square = square;
  }

  public static AppwidgetClockCardAnalogAndroid12WhitePreviewBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found; a view of
    // the wrong type fails its cast instead.
    missingId: {
      id = R.id.analog_clock;
      FixAnalogClock analogClock = (FixAnalogClock) PinyinHelper.findViewById(R.id.analog_clock, rootView);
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

      // Taken from the root with no lookup and id unchanged; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findViewById(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      return new AppwidgetClockCardAnalogAndroid12WhitePreviewBinding((RelativeLayout) rootView,
          analogClock, analogClockLayout, bgLayout, parentLayout, square);
    }
    // Example: if analog_clock_layout is the first view not found, id holds
    // R.id.analog_clock_layout and the message ends with a name of the form
    // package:id/analog_clock_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
