/*
 * Binds the views of the black analog clock card preview layout to typed fields, holding five
 * views and a FixAnalogClock in place of a plain AnalogClock. The inflate overloads create the
 * tree and hand it to bind. bind resolves each child in order and throws on the first one that is
 * absent.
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

public final class AppwidgetClockCardAnalogAndroid122BlackPreviewBinding implements BindingRoot {
  /**
   * The root view; parentLayout holds this same object, cast by bind.
   */
  private final RelativeLayout rootView;

  public final FixAnalogClock analogClock;

  public final FrameLayout analogClockLayout;

  public final FrameLayout bgLayout;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  private AppwidgetClockCardAnalogAndroid122BlackPreviewBinding(RelativeLayout rootView,
      FixAnalogClock analogClock, FrameLayout analogClockLayout,
      FrameLayout bgLayout, RelativeLayout parentLayout,
      ImageView square) {
    this.rootView = rootView;
    this.analogClock = analogClock;
    this.analogClockLayout = analogClockLayout;
    this.bgLayout = bgLayout;
    this.parentLayout = parentLayout;
    this.square = square;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockCardAnalogAndroid122BlackPreviewBinding inflate(
      LayoutInflater inflater) {
    // With a null parent and false, the result is detached, and its root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockCardAnalogAndroid122BlackPreviewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attachment never goes through the inflater; it is done manually when requested, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_clock_card_analog_android12_2_black_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockCardAnalogAndroid122BlackPreviewBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.analog_clock;
      // Checked first; if findChildView gives null, control jumps straight to the throw with id
      // left at R.id.analog_clock.
      FixAnalogClock analogClock = PinyinHelper.findChildView(R.id.analog_clock, rootView);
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

      // Taken from the root by cast rather than looked up, so it cannot trigger the missing-view
      // error.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = PinyinHelper.findChildView(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      // Reached only when all four looked-up views were found.
      return new AppwidgetClockCardAnalogAndroid122BlackPreviewBinding((RelativeLayout) rootView,
          analogClock, analogClockLayout, bgLayout, parentLayout, square);
    }
    // The message uses the full resource name of the last id assigned before the break, e.g.
    // package:id/bg_layout when bg_layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
