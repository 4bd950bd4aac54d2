package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class AppwidgetTodoActivityCalendarTodoBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final TextView emptyTv;

  public final ListView todoList;

  public final Toolbar toolbar;

  private AppwidgetTodoActivityCalendarTodoBinding(LinearLayout rootView, TextView emptyTv,
      ListView todoList, Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.todoList = todoList;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTodoActivityCalendarTodoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_todo_activity_calendar_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTodoActivityCalendarTodoBinding bind(View rootView) {
    // The root must be a LinearLayout or the cast throws ClassCastException; an id missing from
    // the layout leaves its field null.
    return new AppwidgetTodoActivityCalendarTodoBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.empty_tv), rootView.findViewById(R.id.todo_list),
        rootView.findViewById(R.id.toolbar));
  }
}
