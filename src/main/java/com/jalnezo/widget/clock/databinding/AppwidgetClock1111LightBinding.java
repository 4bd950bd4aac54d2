/*
 * Gives typed access to the views of the light clock widget layout, whose fields and lookup order
 * match the dark binding. These are an AnalogClock with its frame, four TextClock fields, a split
 * row, the background, top and container layouts, and the root as parentLayout. inflate builds
 * appwidget_clock_1111_light and passes the root to bind. bind returns a holder only when all
 * eleven lookups give non-null views, and otherwise throws a NullPointerException naming the first
 * id that failed.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetClock1111LightBinding implements BindingRoot {
  /**
   * getRoot returns this; it is the same object as parentLayout.
   */
  private final RelativeLayout rootView;

  public final AnalogClock analogClock;

  public final FrameLayout analogClockLayout;

  public final FrameLayout bgLayout;

  public final TextClock hour;

  public final TextClock hourNext;

  public final TextClock minute;

  public final TextClock minuteNext;

  public final RelativeLayout parentLayout;

  public final LinearLayout split;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetClock1111LightBinding(RelativeLayout rootView,
      AnalogClock analogClock, FrameLayout analogClockLayout,
      FrameLayout bgLayout, TextClock hour, TextClock hourNext,
      TextClock minute, TextClock minuteNext,
      RelativeLayout parentLayout, LinearLayout split, ImageView square,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.bgLayout = bgLayout;
    this.hour = hour;
    this.hourNext = hourNext;
    this.minute = minute;
    this.minuteNext = minuteNext;
    this.parentLayout = parentLayout;
    this.split = split;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClock1111LightBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static AppwidgetClock1111LightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root, which bind needs. With
    // attachToParent true the root is then added to parent, so parent cannot be null.
    View root = inflater.inflate(R.layout.appwidget_clock_1111_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClock1111LightBinding bind(View rootView) {
    // Tracks the id currently being looked up so that the code after the labelled block can report
    // which view was missing.
    int id;
    missingId: {
      id = R.id.analog_clock;
      // A view of another class under this id fails at the cast with ClassCastException before the
      // null check is reached.
      AnalogClock analogClock = (AnalogClock) PinyinHelper.findRequiredView(R.id.analog_clock, rootView);
      if (analogClock == null) {
        break missingId;
      }

      id = R.id.analog_clock_layout;
      FrameLayout analogClockLayout = (FrameLayout) PinyinHelper.findRequiredView(R.id.analog_clock_layout, rootView);
      if (analogClockLayout == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findRequiredView(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.hour;
      TextClock hour = (TextClock) PinyinHelper.findRequiredView(R.id.hour, rootView);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_next;
      TextClock hourNext = (TextClock) PinyinHelper.findRequiredView(R.id.hour_next, rootView);
      if (hourNext == null) {
        break missingId;
      }

      id = R.id.minute;
      TextClock minute = (TextClock) PinyinHelper.findRequiredView(R.id.minute, rootView);
      if (minute == null) {
        break missingId;
      }

      id = R.id.minute_next;
      TextClock minuteNext = (TextClock) PinyinHelper.findRequiredView(R.id.minute_next, rootView);
      if (minuteNext == null) {
        break missingId;
      }

      // Assigned from the root directly; it is not looked up by id.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.split;
      LinearLayout split = (LinearLayout) PinyinHelper.findRequiredView(R.id.split, rootView);
      if (split == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findRequiredView(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findRequiredView(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findRequiredView(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // rootView fills the root slot directly and the parentLayout slot through the earlier cast,
      // so both refer to one view.
      return new AppwidgetClock1111LightBinding((RelativeLayout) rootView, analogClock,
          analogClockLayout, bgLayout, hour, hourNext, minute, minuteNext, parentLayout, split,
          square, wgtTopLayout, wgtViewLayout);
    }
    // Runs only after a break. For example, with no wgt_view_layout in the tree, id stays
    // R.id.wgt_view_layout and the message ends with package:id/wgt_view_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
