/*
 * Wraps a root view supplied by the caller and the GridView with id calendar_list inside it; with
 * no inflate method, the caller has to inflate the root first.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.View;
import android.widget.GridView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class AppwidgetTodoCardCalendarBinding implements BindingRoot {
  private final View rootView;

  public final GridView calendarList;

  private AppwidgetTodoCardCalendarBinding(View rootView, GridView calendarList) {
    this.rootView = rootView;
    this.calendarList = calendarList;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AppwidgetTodoCardCalendarBinding bind(View rootView) {
    return new AppwidgetTodoCardCalendarBinding(rootView, rootView.findViewById(R.id.calendar_list));
  }
}
