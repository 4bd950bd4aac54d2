/*
 * View binding for the fixed circular clock layout, exposing its required children, including a
 * FixAnalogClock rather than the platform AnalogClock, as final fields. inflate adds the root to
 * the parent itself when asked and then calls bind, which looks each child up by id under the root
 * and throws a NullPointerException naming the first id not found.
 */
package com.jalnezo.widget.stardewvalley.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.dalsatec.core.widget.FixAnalogClock;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetStardewvalleyClockCircleFixBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FixAnalogClock analogClock;

  @NonNull
  public final RelativeLayout analogClockLayout;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView junimo;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView shape;

  /**
   * Private; instances come only from bind once all required views are present.
   */
  private AppwidgetStardewvalleyClockCircleFixBinding(@NonNull RelativeLayout rootView,
      @NonNull FixAnalogClock analogClock, @NonNull RelativeLayout analogClockLayout,
      @NonNull ImageView bgImg, @NonNull ImageView junimo, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView shape) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.bgImg = bgImg;
    this.junimo = junimo;
    this.parentLayout = parentLayout;
    this.shape = shape;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetStardewvalleyClockCircleFixBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetStardewvalleyClockCircleFixBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_stardewvalley_clock_circle_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetStardewvalleyClockCircleFixBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw; id is updated before each lookup so the
    // message names the missing view, for example R.id.bg_img when the background image is absent.
    missingId: {
      id = R.id.analog_clock;
      FixAnalogClock analogClock = PinyinHelper.findViewByIdRecursive(R.id.analog_clock, rootView);
      if (analogClock == null) {
        break missingId;
      }

      id = R.id.analog_clock_layout;
      RelativeLayout analogClockLayout = PinyinHelper.findViewByIdRecursive(R.id.analog_clock_layout, rootView);
      if (analogClockLayout == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = PinyinHelper.findViewByIdRecursive(R.id.bg_img, rootView);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.junimo;
      ImageView junimo = PinyinHelper.findViewByIdRecursive(R.id.junimo, rootView);
      if (junimo == null) {
        break missingId;
      }

      // The root itself serves as parentLayout, so it must be a RelativeLayout or this cast throws
      // ClassCastException; id is not changed for it.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.shape;
      ImageView shape = PinyinHelper.findViewByIdRecursive(R.id.shape, rootView);
      if (shape == null) {
        break missingId;
      }

      return new AppwidgetStardewvalleyClockCircleFixBinding((RelativeLayout) rootView, analogClock,
          analogClockLayout, bgImg, junimo, parentLayout, shape);
    }
    // Only reached after a break, with id holding the last id that was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
