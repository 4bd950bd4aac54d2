/*
 * Binds one cell of the check-in card calendar, a FrameLayout root with an ImageView and a
 * TextView. inflate(inflater) passes a null parent and no attach to the full overload. That
 * overload inflates detached, adds the root to parent on request and calls bind to build the
 * holder.
 */
package com.jalnezo.widget.check.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;

/** Typed references to the views of appwidget_check_in_card_calendar_cell. */
public final class AppwidgetCheckInCardCalendarCellBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView calendarDayBgImg;
  @NonNull
  public final TextView calendarDayTv;

  private AppwidgetCheckInCardCalendarCellBinding(@NonNull View rootView) {
    // The FrameLayout cast fails with ClassCastException if the layout's root is of another type.
    this.rootView = (FrameLayout) rootView;
    // Both children come from findViewById on the root with no presence check, so bind raises
    // nothing for a missing id.
    this.calendarDayBgImg = rootView.findViewById(R.id.calendar_day_bg_img);
    this.calendarDayTv = rootView.findViewById(R.id.calendar_day_tv);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCheckInCardCalendarCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCheckInCardCalendarCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_check_in_card_calendar_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCheckInCardCalendarCellBinding bind(@NonNull View rootView) {
    return new AppwidgetCheckInCardCalendarCellBinding(rootView);
  }
}
