/*
 * Inflates the calendar day-cell layout and holds its background image, day text, lunar text and
 * root frame as typed fields, so callers reach them without further id lookups. Both inflate
 * overloads end in bind, and bind resolves every view before the private constructor runs, so an
 * instance exists only once all its lookups have succeeded.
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

public final class AppwidgetCalendarStyle12x2CellBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView calendarDayBgImg;

  @NonNull
  public final TextView calendarDayTv;

  @NonNull
  public final TextView lunarTv;

  @NonNull
  public final FrameLayout parentLayout;

  private AppwidgetCalendarStyle12x2CellBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView calendarDayBgImg, @NonNull TextView calendarDayTv,
      @NonNull TextView lunarTv, @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.calendarDayBgImg = calendarDayBgImg;
    this.calendarDayTv = calendarDayTv;
    this.lunarTv = lunarTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCalendarStyle12x2CellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCalendarStyle12x2CellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false so it can build layout params for
    // that container type without adding the view yet. Adding happens just below, and only on
    // request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_calendar_style_1_2x2_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCalendarStyle12x2CellBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit: a break jumps to the throw after the
    // block, while the success path returns from inside it, so control reaches the throw only on a
    // miss.
    missingId: {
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

      id = R.id.lunar_tv;
      TextView lunarTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (lunarTv == null) {
        break missingId;
      }

      // parentLayout is the root itself, not a looked-up child, so it and getRoot() are the same
      // FrameLayout. A root of any other type fails here with ClassCastException rather than the
      // missing-view error.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new AppwidgetCalendarStyle12x2CellBinding((FrameLayout) rootView, calendarDayBgImg,
          calendarDayTv, lunarTv, parentLayout);
    }
    // For example, if calendar_day_bg_img and calendar_day_tv are found but lunar_tv is absent, id
    // still holds R.id.lunar_tv, and the message ends with its resource name in the form
    // package:id/lunar_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
