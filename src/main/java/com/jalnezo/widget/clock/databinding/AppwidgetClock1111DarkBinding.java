/*
 * Gives typed access to the views of the dark clock widget layout. These are an AnalogClock in its
 * own frame, four TextClock fields (hour, hourNext, minute, minuteNext), a split row, background
 * and top frames, and the view container. inflate builds appwidget_clock_1111_dark and hands its
 * root to bind, which resolves every child by id in a fixed order. The holder is built only when
 * all lookups return non-null. The first null lookup aborts with a NullPointerException carrying
 * that id's resource name, and parentLayout and rootView are both the root.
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

public final class AppwidgetClock1111DarkBinding implements BindingRoot {
  /**
   * Returned by getRoot; this is the same RelativeLayout that parentLayout refers to.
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

  private AppwidgetClock1111DarkBinding(RelativeLayout rootView,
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

  public static AppwidgetClock1111DarkBinding inflate(LayoutInflater inflater) {
    // Convenience form that passes no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  public static AppwidgetClock1111DarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the inflater hands back the layout root. When
    // attachToParent is true it is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.appwidget_clock_1111_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClock1111DarkBinding bind(View rootView) {
    // Holds the id of the lookup in progress; a break out of the labelled block leaves the failing
    // id here for the error message.
    int id;
    missingId: {
      id = R.id.analog_clock;
      // Casting happens before the null check, so a view of another class under this id throws
      // ClassCastException instead of the missing-id exception.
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

      // No lookup is made for this field: the root is reused, so only the root's own type is
      // checked.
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

      // Returns from inside the block, so the code after it runs only after a break.
      return new AppwidgetClock1111DarkBinding((RelativeLayout) rootView, analogClock,
          analogClockLayout, bgLayout, hour, hourNext, minute, minuteNext, parentLayout, split,
          square, wgtTopLayout, wgtViewLayout);
    }
    // For instance, if hour_next is absent, id still equals R.id.hour_next and the thrown message
    // ends with the full name package:id/hour_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
