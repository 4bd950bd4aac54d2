/*
 * Gives typed access to the appwidget_calendar_2x2_fix layout: FixTextClock views for day of month
 * and week, a month TextView, a background ImageView, click and container layouts, and item1,
 * which is bound with AppwidgetCalendar4x2Item3Binding. Inflation always hands a detached root to
 * bind. bind looks up each required view in a fixed order, binds item1's sub-view as soon as it is
 * found, and builds an immutable instance. A missing view ends binding with a NullPointerException
 * that names its resource.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.dalsatec.core.widget.FixTextClock;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetCalendar2x2FixBinding implements BindingRoot {
  /**
   * Layout root returned by getRoot; the same object is also stored as parentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final RelativeLayout clickLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FixTextClock dayOfMonth;

  /**
   * A nested binding of the view found under item1, using the 4x2 item class rather than a 2x2
   * one.
   */
  @NonNull
  public final AppwidgetCalendar4x2Item3Binding item1;

  @NonNull
  public final TextView month;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FixTextClock week;

  private AppwidgetCalendar2x2FixBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImg, @NonNull RelativeLayout clickLayout,
      @NonNull FrameLayout container, @NonNull FixTextClock dayOfMonth,
      @NonNull AppwidgetCalendar4x2Item3Binding item1, @NonNull TextView month,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView square, @NonNull FixTextClock week) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.clickLayout = clickLayout;
    this.container = container;
    this.dayOfMonth = dayOfMonth;
    this.item1 = item1;
    this.month = month;
    this.parentLayout = parentLayout;
    this.square = square;
    this.week = week;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCalendar2x2FixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCalendar2x2FixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the layout root; attaching, when asked for, happens
    // through addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.appwidget_calendar_2x2_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCalendar2x2FixBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so the error path can name the view that was missing.
    int id;
    // The first null lookup breaks out of this block, which skips the constructor and leads to the
    // exception below. With bg_img and month both absent, only bg_img is reported.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.bg_img, rootView);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.click_layout;
      RelativeLayout clickLayout = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.click_layout, rootView);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.container, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.day_of_month;
      FixTextClock dayOfMonth = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.day_of_month, rootView);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.item1;
      View item1 = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.item1, rootView);
      if (item1 == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates directly and skips this method's error path,
      // so the remaining lookups never run.
      AppwidgetCalendar4x2Item3Binding binding_item1 = AppwidgetCalendar4x2Item3Binding.bind(item1);

      id = R.id.month;
      TextView month = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.month, rootView);
      if (month == null) {
        break missingId;
      }

      // The root view doubles as parentLayout, which requires it to be a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.week;
      FixTextClock week = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.week, rootView);
      if (week == null) {
        break missingId;
      }

      return new AppwidgetCalendar2x2FixBinding((RelativeLayout) rootView, bgImg, clickLayout,
          container, dayOfMonth, binding_item1, month, parentLayout, square, week);
    }
    // Resolves the numeric id into a package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
