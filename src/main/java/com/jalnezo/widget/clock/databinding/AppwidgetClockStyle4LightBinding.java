/*
 * Wraps the appwidget_clock_style_4_light layout in an object whose public final fields point at
 * its analog clock, TextClock, square image, and frame and relative layouts. Either inflate method
 * creates the tree from that layout and passes the root to bind. bind resolves every required
 * child by id, fails on the first one missing, and builds the instance through the private
 * constructor. The root must be a RelativeLayout and is returned by both getRoot and parentLayout.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetClockStyle4LightBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnalogClock analogClock;

  @NonNull
  public final FrameLayout analogClockLayout;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final TextClock hmTc;

  /**
   * Not found by id: bind stores the root view here, so this is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Private, so instances come only from bind, which has already rejected every null view.
   */
  private AppwidgetClockStyle4LightBinding(@NonNull RelativeLayout rootView,
      @NonNull AnalogClock analogClock, @NonNull FrameLayout analogClockLayout,
      @NonNull FrameLayout bgLayout, @NonNull TextClock hmTc, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView square, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.bgLayout = bgLayout;
    this.hmTc = hmTc;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockStyle4LightBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached, since there is no parent to attach it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockStyle4LightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only lends layout params, and
    // addView does the attaching so bind gets the inflated root rather than the parent. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.appwidget_clock_style_4_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockStyle4LightBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id assignment comes before its lookup, so after a break id holds the failing one. If
    // hm_tc is missing, the earlier three views were found and square through wgt_view_layout are
    // never looked up.
    missingId: {
      id = R.id.analog_clock;
      AnalogClock analogClock = (AnalogClock) PinyinHelper.findChildView(id, rootView);
      if (analogClock == null) {
        break missingId;
      }

      id = R.id.analog_clock_layout;
      FrameLayout analogClockLayout = (FrameLayout) PinyinHelper.findChildView(id, rootView);
      if (analogClockLayout == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findChildView(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.hm_tc;
      TextClock hmTc = (TextClock) PinyinHelper.findChildView(id, rootView);
      if (hmTc == null) {
        break missingId;
      }

      // The root itself, so there is no null check; a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findChildView(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildView(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildView(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups return views.
      return new AppwidgetClockStyle4LightBinding((RelativeLayout) rootView, analogClock,
          analogClockLayout, bgLayout, hmTc, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the readable resource name from getResourceName rather than
    // the bare int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
