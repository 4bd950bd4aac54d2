/*
 * View binding for the circular clock layout, exposing its required child views as final fields.
 * Both inflate overloads end in bind, which looks each child up by id under the root and throws a
 * NullPointerException naming the first id not found, so a returned binding has every field set.
 * The root itself must be a RelativeLayout because it doubles as parentLayout.
 */
package com.jalnezo.widget.stardewvalley.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetStardewvalleyClockCircleBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnalogClock analogClock;

  @NonNull
  public final RelativeLayout analogClockLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ImageView junimo;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private AppwidgetStardewvalleyClockCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull AnalogClock analogClock, @NonNull RelativeLayout analogClockLayout,
      @NonNull FrameLayout bottomLayout, @NonNull ImageView junimo,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView shape,
      @NonNull FrameLayout topLayout, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.bottomLayout = bottomLayout;
    this.junimo = junimo;
    this.parentLayout = parentLayout;
    this.shape = shape;
    this.topLayout = topLayout;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetStardewvalleyClockCircleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetStardewvalleyClockCircleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build its layout params; attaching is done
    // separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_stardewvalley_clock_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetStardewvalleyClockCircleBinding bind(@NonNull View rootView) {
    int id;
    // Each required view is tried in turn; a null result breaks out of this labeled block to the
    // throw below, and only a full pass reaches the return.
    missingId: {
      // id is set before every lookup so that, after a break, it names the view that was missing.
      id = R.id.analog_clock;
      AnalogClock analogClock = PinyinHelper.findViewByIdRecursive(R.id.analog_clock, rootView);
      if (analogClock == null) {
        break missingId;
      }

      id = R.id.analog_clock_layout;
      RelativeLayout analogClockLayout = PinyinHelper.findViewByIdRecursive(R.id.analog_clock_layout, rootView);
      if (analogClockLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      FrameLayout bottomLayout = PinyinHelper.findViewByIdRecursive(R.id.bottom_layout, rootView);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.junimo;
      ImageView junimo = PinyinHelper.findViewByIdRecursive(R.id.junimo, rootView);
      if (junimo == null) {
        break missingId;
      }

      // parentLayout is the root itself, not a lookup, so id is not updated here; a root of
      // another type fails this cast with a ClassCastException rather than the missing-view error.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.shape;
      ImageView shape = PinyinHelper.findViewByIdRecursive(R.id.shape, rootView);
      if (shape == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = PinyinHelper.findViewByIdRecursive(R.id.top_layout, rootView);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = PinyinHelper.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = PinyinHelper.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetStardewvalleyClockCircleBinding((RelativeLayout) rootView, analogClock,
          analogClockLayout, bottomLayout, junimo, parentLayout, shape, topLayout, wgtTopLayout,
          wgtViewLayout);
    }
    // Reached only by a break: if junimo is not found, id still holds R.id.junimo and the message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
