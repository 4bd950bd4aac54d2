/*
 * Keeps direct references to the views of the appwidget_calendar_apple_2x2_cell layout: a
 * FrameLayout root holding a background image and a day label. inflate builds the tree from that
 * layout and passes it to bind. bind checks both children and returns the object, or throws a
 * NullPointerException naming the missing id.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetCalendarApple2x2CellBinding implements BindingRoot {
  /**
   * Root returned by getRoot; bind also stores it in parentLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView calendarDayBgImg;

  @NonNull
  public final TextView calendarDayTv;

  @NonNull
  public final FrameLayout parentLayout;

  /**
   * Private, so the only way to get an instance is bind, after both lookups succeed.
   */
  private AppwidgetCalendarApple2x2CellBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView calendarDayBgImg, @NonNull TextView calendarDayTv,
      @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.calendarDayBgImg = calendarDayBgImg;
    this.calendarDayTv = calendarDayTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCalendarApple2x2CellBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no container to generate layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCalendarApple2x2CellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the cell root; attaching happens through
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.appwidget_calendar_apple_2x2_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCalendarApple2x2CellBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The image is checked before the label; if both are absent, only calendar_day_bg_img is
      // reported.
      id = R.id.calendar_day_bg_img;
      ImageView calendarDayBgImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (calendarDayBgImg == null) {
        break missingId;
      }

      id = R.id.calendar_day_tv;
      TextView calendarDayTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (calendarDayTv == null) {
        break missingId;
      }

      // Runs only after both children are found; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new AppwidgetCalendarApple2x2CellBinding((FrameLayout) rootView, calendarDayBgImg,
          calendarDayTv, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
