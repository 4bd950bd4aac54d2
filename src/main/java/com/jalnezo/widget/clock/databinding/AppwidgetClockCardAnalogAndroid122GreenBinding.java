/*
 * Binds the views of the green analog clock card layout to typed final fields. inflate builds the
 * tree and hands its root to bind. bind checks each child in order and stops at the first null
 * lookup, reporting that id in the exception. When every view is found, it returns a holder whose
 * getRoot and parentLayout share the cast root.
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

public final class AppwidgetClockCardAnalogAndroid122GreenBinding implements BindingRoot {
  /**
   * Root of the tree, returned by getRoot and also held as parentLayout.
   */
  private final RelativeLayout rootView;

  public final AnalogClock analogClock;

  public final FrameLayout analogClockLayout;

  public final FrameLayout bgLayout;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetClockCardAnalogAndroid122GreenBinding(RelativeLayout rootView,
      AnalogClock analogClock, FrameLayout analogClockLayout,
      FrameLayout bgLayout, RelativeLayout parentLayout,
      ImageView square, FrameLayout wgtTopLayout,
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

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockCardAnalogAndroid122GreenBinding inflate(
      LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the root gets no parent-built layout
    // params.
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockCardAnalogAndroid122GreenBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done with addView afterwards. A true flag
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_clock_card_analog_android12_2_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockCardAnalogAndroid122GreenBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.analog_clock;
      // Setting id before each lookup lets the code after the block name whichever view was
      // missing.
      AnalogClock analogClock = PinyinHelper.findChildView(R.id.analog_clock, rootView);
      if (analogClock == null) {
        break missingId;
      }

      id = R.id.analog_clock_layout;
      FrameLayout analogClockLayout = PinyinHelper.findChildView(R.id.analog_clock_layout, rootView);
      if (analogClockLayout == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = PinyinHelper.findChildView(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      // The root stands in for parentLayout without a lookup. If the root is not a RelativeLayout,
      // this line throws a ClassCastException rather than the missing-view message.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = PinyinHelper.findChildView(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = PinyinHelper.findChildView(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = PinyinHelper.findChildView(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new AppwidgetClockCardAnalogAndroid122GreenBinding((RelativeLayout) rootView, analogClock,
          analogClockLayout, bgLayout, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // Example: a missing analog_clock_layout leaves id at R.id.analog_clock_layout, so the message
    // carries its full package:id/analog_clock_layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
