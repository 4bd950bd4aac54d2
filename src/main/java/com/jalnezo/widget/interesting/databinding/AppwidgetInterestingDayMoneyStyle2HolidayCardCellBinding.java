/*
 * Wraps the layout appwidget_interesting_day_money_style_2_holiday_card_cell, whose RelativeLayout
 * root holds two image views and two text views, in typed, non-null fields. inflate inflates the
 * layout and passes the root to bind. bind looks up each required child by ID and either builds an
 * instance that never changes or throws, naming the first ID it could not find.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetInterestingDayMoneyStyle2HolidayCardCellBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calendarDayBgImg;

  @NonNull
  public final TextView calendarDayTv;

  @NonNull
  public final TextView calendarLunarTv;

  /**
   * Not looked up: bind sets it to the root view itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  private AppwidgetInterestingDayMoneyStyle2HolidayCardCellBinding(
      @NonNull RelativeLayout rootView, @NonNull ImageView calendarDayBgImg,
      @NonNull TextView calendarDayTv, @NonNull TextView calendarLunarTv,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView square) {
    this.rootView = rootView;
    this.calendarDayBgImg = calendarDayBgImg;
    this.calendarDayTv = calendarDayTv;
    this.calendarLunarTv = calendarLunarTv;
    this.parentLayout = parentLayout;
    this.square = square;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingDayMoneyStyle2HolidayCardCellBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingDayMoneyStyle2HolidayCardCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is this layout's root. parent
    // only supplies layout params, and it must be non-null when attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.appwidget_interesting_day_money_style_2_holiday_card_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingDayMoneyStyle2HolidayCardCellBinding bind(
      @NonNull View rootView) {
    // Written before each lookup, so the error path after the block reports the ID whose lookup
    // returned null, and only the first such ID in field order.
    int id;
    missingId:
    {
      id = R.id.calendar_day_bg_img;
      ImageView calendarDayBgImg = PinyinHelper.findViewByIdRecursive(R.id.calendar_day_bg_img, rootView);
      if (calendarDayBgImg == null) {
        break missingId;
      }

      id = R.id.calendar_day_tv;
      TextView calendarDayTv = PinyinHelper.findViewByIdRecursive(R.id.calendar_day_tv, rootView);
      if (calendarDayTv == null) {
        break missingId;
      }

      id = R.id.calendar_lunar_tv;
      TextView calendarLunarTv = PinyinHelper.findViewByIdRecursive(R.id.calendar_lunar_tv, rootView);
      if (calendarLunarTv == null) {
        break missingId;
      }

      // Cast from the root with no lookup, so it cannot cause the break. A root that is not a
      // RelativeLayout raises ClassCastException here instead.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = PinyinHelper.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      return new AppwidgetInterestingDayMoneyStyle2HolidayCardCellBinding((RelativeLayout) rootView,
          calendarDayBgImg, calendarDayTv, calendarLunarTv, parentLayout, square);
    }
    // The numeric ID becomes its resource name so the thrown message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
