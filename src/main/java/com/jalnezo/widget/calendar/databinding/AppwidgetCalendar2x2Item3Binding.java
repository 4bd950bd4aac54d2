package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

/**
 * Holds R.layout.appwidget_calendar_2x2_item_3, the three to-do rows that the 2x2 calendar's
 * binding holds as item1; the rows are reached by id from the widget, so only the root is bound.
 */
public final class AppwidgetCalendar2x2Item3Binding implements BindingRoot {
  @NonNull
  private final View rootView;

  private AppwidgetCalendar2x2Item3Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCalendar2x2Item3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the caller's flag alone decides the single addView below.
    View root = inflater.inflate(R.layout.appwidget_calendar_2x2_item_3, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCalendar2x2Item3Binding bind(@NonNull View rootView) {
    // No lookups and no checks: any view is accepted as the root.
    return new AppwidgetCalendar2x2Item3Binding(rootView);
  }
}
