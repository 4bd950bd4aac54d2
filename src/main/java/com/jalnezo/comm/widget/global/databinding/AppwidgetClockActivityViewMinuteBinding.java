/*
 * Binds a clock layout: a RelativeLayout root with two FlipClockView children and three
 * ImageViews. Bind looks them up in field order (flipClockHour, flipClockMinute, shape, shape1,
 * shape2) and throws a NullPointerException naming the first id not found. It constructs the
 * binding only after all five lookups succeed, so a returned instance never holds a null child.
 * Both inflate overloads inflate the layout and return bind's result.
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

public final class AppwidgetClockActivityViewMinuteBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final FlipClockView flipClockHour;

  @Nullable
  public final FlipClockView flipClockMinute;

  @Nullable
  public final ImageView shape;

  @Nullable
  public final ImageView shape1;

  @Nullable
  public final ImageView shape2;

  private AppwidgetClockActivityViewMinuteBinding(@NonNull RelativeLayout rootView,
      @Nullable FlipClockView flipClockHour, @Nullable FlipClockView flipClockMinute,
      @Nullable ImageView shape, @Nullable ImageView shape1, @Nullable ImageView shape2) {
    this.rootView = rootView;
    this.flipClockHour = flipClockHour;
    this.flipClockMinute = flipClockMinute;
    this.shape = shape;
    this.shape1 = shape1;
    this.shape2 = shape2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockActivityViewMinuteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast to FlipClockView requires the layout to declare this id as that class or a
      // subclass. Any other view type fails with ClassCastException, not the missing-view message.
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

      // The three ImageView lookups go in the order shape, shape1, shape2, so with shape1 and
      // shape2 both absent the error names shape1.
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

      return new AppwidgetClockActivityViewMinuteBinding((RelativeLayout) rootView, flipClockHour,
          flipClockMinute, shape, shape1, shape2);
    }
    // id holds the last id assigned before the break; for example, it is R.id.shape2 when only
    // that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AppwidgetClockActivityViewMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView when
    // attachToParent is true, and bind then checks the tree.
    View root = inflater.inflate(R.layout.appwidget_clock_activity_view_minute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockActivityViewMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
