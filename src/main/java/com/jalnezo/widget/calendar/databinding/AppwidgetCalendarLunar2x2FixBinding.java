/*
 * Binds the lunar 2x2 fix layout. bind looks up each required child below the root and stops at
 * the first one that is absent. inflate inflates with no parent and passes the result to bind. The
 * root RelativeLayout is exposed twice, as rootView and as parentLayout.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.dalsatec.core.widget.FixTextClock;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Holds the views of R.layout.appwidget_calendar_lunar_2x2_fix, the lunar calendar's preview. The
 * yi/ji rows are looked up by id from the root.
 */
public final class AppwidgetCalendarLunar2x2FixBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final FixTextClock dayOfMonth;

  @NonNull
  public final TextView month;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView week;

  private AppwidgetCalendarLunar2x2FixBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImg, @NonNull FixTextClock dayOfMonth, @NonNull TextView month,
      @NonNull RelativeLayout parentLayout, @NonNull TextView week) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.dayOfMonth = dayOfMonth;
    this.month = month;
    this.parentLayout = parentLayout;
    this.week = week;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCalendarLunar2x2FixBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and this class
    // has no overload that attaches it.
    return bind(inflater.inflate(R.layout.appwidget_calendar_lunar_2x2_fix, null, false));
  }

  @NonNull
  public static AppwidgetCalendarLunar2x2FixBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out on the first null leaves
    // id naming exactly the missing view; for example, if month is absent, id still holds
    // R.id.month when the break reaches the throw.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = PinyinHelper.findViewByIdRecursive(id, rootView);
      if (bgImg == null) {
        break missingId;
      }
      id = R.id.day_of_month;
      FixTextClock dayOfMonth = PinyinHelper.findViewByIdRecursive(id, rootView);
      if (dayOfMonth == null) {
        break missingId;
      }
      id = R.id.month;
      TextView month = PinyinHelper.findViewByIdRecursive(id, rootView);
      if (month == null) {
        break missingId;
      }
      id = R.id.week;
      TextView week = PinyinHelper.findViewByIdRecursive(id, rootView);
      if (week == null) {
        break missingId;
      }
      return new AppwidgetCalendarLunar2x2FixBinding((RelativeLayout) rootView, bgImg, dayOfMonth,
          month, (RelativeLayout) rootView, week);
    }
    // Turns the recorded id into its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
