package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ItemCalendarAllTodoLayoutBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final TextView dateTv;

  public final ImageButton todoItemDelBtn;

  public final CheckBox todoItemStatusIcon;

  public final TextView todoItemTitle;

  public final CardView todoLayout;

  private ItemCalendarAllTodoLayoutBinding(LinearLayout rootView,
      TextView dateTv, ImageButton todoItemDelBtn,
      CheckBox todoItemStatusIcon, TextView todoItemTitle,
      CardView todoLayout) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.todoItemDelBtn = todoItemDelBtn;
    this.todoItemStatusIcon = todoItemStatusIcon;
    this.todoItemTitle = todoItemTitle;
    this.todoLayout = todoLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the returned root is detached and the caller decides where to add it.
   */
  public static ItemCalendarAllTodoLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCalendarAllTodoLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_all_todo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCalendarAllTodoLayoutBinding bind(View rootView) {
    int id;
    // date_tv is checked first, so when it is missing the exception names it even if later views
    // are missing too. Each id is assigned before its lookup, so the break carries the right one.
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = (TextView) PinyinHelper.findChildViewById(R.id.date_tv, rootView);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.todo_item_del_btn;
      ImageButton todoItemDelBtn = (ImageButton) PinyinHelper.findChildViewById(R.id.todo_item_del_btn, rootView);
      if (todoItemDelBtn == null) {
        break missingId;
      }

      id = R.id.todo_item_status_icon;
      CheckBox todoItemStatusIcon = (CheckBox) PinyinHelper.findChildViewById(R.id.todo_item_status_icon, rootView);
      if (todoItemStatusIcon == null) {
        break missingId;
      }

      id = R.id.todo_item_title;
      TextView todoItemTitle = (TextView) PinyinHelper.findChildViewById(R.id.todo_item_title, rootView);
      if (todoItemTitle == null) {
        break missingId;
      }

      id = R.id.todo_layout;
      CardView todoLayout = (CardView) PinyinHelper.findChildViewById(R.id.todo_layout, rootView);
      if (todoLayout == null) {
        break missingId;
      }

      // All five views are known to be non-null here. The root must be a LinearLayout for the cast
      // to succeed.
      return new ItemCalendarAllTodoLayoutBinding((LinearLayout) rootView, dateTv, todoItemDelBtn,
          todoItemStatusIcon, todoItemTitle, todoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
