/*
 * Binds the dark 2222 clock fix layout: a RelativeLayout root with a FixAnalogClock and its
 * FrameLayout, a background FrameLayout, four FixTextClock views, a split LinearLayout and a
 * square ImageView. inflate(inflater) delegates to the full inflate, which inflates detached,
 * attaches on request and calls bind. bind finds the nine child views in order with
 * PinyinHelper.findRequiredView, stops at the first null and throws with that view's resource
 * name. parentLayout is not looked up but is the root itself.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.R;
import com.dalsatec.core.widget.FixAnalogClock;
import com.dalsatec.core.widget.FixTextClock;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetClock2222DarkFixBinding implements BindingRoot {
  private final RelativeLayout rootView;

  public final FixAnalogClock analogClock;

  public final FrameLayout analogClockLayout;

  public final FrameLayout bgLayout;

  public final FixTextClock hour;

  public final FixTextClock hourNext;

  public final FixTextClock minute;

  public final FixTextClock minuteNext;

  /**
   * parentLayout and rootView end up as the same RelativeLayout instance.
   */
  public final RelativeLayout parentLayout;

  public final LinearLayout split;

  public final ImageView square;

  private AppwidgetClock2222DarkFixBinding(RelativeLayout rootView,
      FixAnalogClock analogClock, FrameLayout analogClockLayout,
      FrameLayout bgLayout, FixTextClock hour, FixTextClock hourNext,
      FixTextClock minute, FixTextClock minuteNext,
      RelativeLayout parentLayout, LinearLayout split,
      ImageView square) {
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
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClock2222DarkFixBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetClock2222DarkFixBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_clock_2222_dark_fix, parent, false);
    // A true attachToParent needs a non-null parent, since the inflater was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClock2222DarkFixBinding bind(View rootView) {
    int id;
    // id is written before each lookup and passed again as a literal to findRequiredView; the two
    // must stay equal, since id alone names the view in the error when the lookup returns null.
    missingId: {
      id = R.id.analog_clock;
      // The cast runs before the null check, so a child of another class raises ClassCastException
      // instead of the missing-view error.
      FixAnalogClock analogClock = (FixAnalogClock) PinyinHelper.findRequiredView(R.id.analog_clock, rootView);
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
      FixTextClock hour = (FixTextClock) PinyinHelper.findRequiredView(R.id.hour, rootView);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_next;
      FixTextClock hourNext = (FixTextClock) PinyinHelper.findRequiredView(R.id.hour_next, rootView);
      if (hourNext == null) {
        break missingId;
      }

      id = R.id.minute;
      FixTextClock minute = (FixTextClock) PinyinHelper.findRequiredView(R.id.minute, rootView);
      if (minute == null) {
        break missingId;
      }

      id = R.id.minute_next;
      FixTextClock minuteNext = (FixTextClock) PinyinHelper.findRequiredView(R.id.minute_next, rootView);
      if (minuteNext == null) {
        break missingId;
      }

      // No id is assigned here: parentLayout is the root itself and cannot be missing, so the next
      // id set is R.id.split.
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

      // The constructor takes eleven arguments: the root, then the ten fields in declaration
      // order, with the root passed again as parentLayout.
      return new AppwidgetClock2222DarkFixBinding((RelativeLayout) rootView, analogClock,
          analogClockLayout, bgLayout, hour, hourNext, minute, minuteNext, parentLayout, split,
          square);
    }
    // Reached only through a break; for example, if hour_next is absent, id still holds
    // R.id.hour_next and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
