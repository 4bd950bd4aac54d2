/*
 * Binds a clock layout with seven children under a RelativeLayout root: three FlipClockViews and
 * four ImageViews. Bind checks them in field order (hour, minute, image3, then shape through
 * shape3). It stops at the first absent child and throws a NullPointerException with that id's
 * resource name. The private constructor is called only after all seven are found, and both
 * inflate overloads return whatever bind returns.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.flipclock.FlipClockView;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetClockActivityViewSecondBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final FlipClockView flipClockHour;

  @Nullable
  public final FlipClockView flipClockMinute;

  /**
   * This field is typed FlipClockView, and bind casts the view with id image3 to that type, so the
   * layout must declare a FlipClockView or a subclass there.
   */
  @Nullable
  public final FlipClockView image3;

  @Nullable
  public final ImageView shape;

  @Nullable
  public final ImageView shape1;

  @Nullable
  public final ImageView shape2;

  @Nullable
  public final ImageView shape3;

  private AppwidgetClockActivityViewSecondBinding(@NonNull RelativeLayout rootView,
      @Nullable FlipClockView flipClockHour, @Nullable FlipClockView flipClockMinute,
      @Nullable FlipClockView image3, @Nullable ImageView shape, @Nullable ImageView shape1,
      @Nullable ImageView shape2, @Nullable ImageView shape3) {
    this.rootView = rootView;
    this.flipClockHour = flipClockHour;
    this.flipClockMinute = flipClockMinute;
    this.image3 = image3;
    this.shape = shape;
    this.shape1 = shape1;
    this.shape2 = shape2;
    this.shape3 = shape3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockActivityViewSecondBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.flipClockHour;
      FlipClockView flipClockHour = (FlipClockView) PinyinHelper.findChildViewById(id, rootView);
      if (flipClockHour == null) {
        break missingId;
      }

      id = R.id.flipClockMinute;
      FlipClockView flipClockMinute = (FlipClockView) PinyinHelper.findChildViewById(id, rootView);
      if (flipClockMinute == null) {
        break missingId;
      }

      // The image3 view is checked third, between the minute view and the image views, matching
      // the constructor's argument order.
      id = R.id.image3;
      FlipClockView image3 = (FlipClockView) PinyinHelper.findChildViewById(id, rootView);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (shape == null) {
        break missingId;
      }

      id = R.id.shape1;
      ImageView shape1 = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (shape1 == null) {
        break missingId;
      }

      id = R.id.shape2;
      ImageView shape2 = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (shape2 == null) {
        break missingId;
      }

      id = R.id.shape3;
      ImageView shape3 = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (shape3 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. The four ImageViews share one
      // type, so swapping two of them would compile but fill the wrong fields.
      return new AppwidgetClockActivityViewSecondBinding((RelativeLayout) rootView, flipClockHour,
          flipClockMinute, image3, shape, shape1, shape2, shape3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AppwidgetClockActivityViewSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params while attachToRoot stays false; addView attaches the
    // root only on request.
    View root = inflater.inflate(R.layout.appwidget_clock_activity_view_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockActivityViewSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached.
    return inflate(inflater, null, false);
  }
}
