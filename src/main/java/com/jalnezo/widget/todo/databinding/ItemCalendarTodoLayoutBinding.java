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

public final class ItemCalendarTodoLayoutBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final ImageButton todoItemDelBtn;

  public final CheckBox todoItemStatusIcon;

  public final TextView todoItemTitle;

  public final CardView todoLayout;

  private ItemCalendarTodoLayoutBinding(LinearLayout rootView,
      ImageButton todoItemDelBtn, CheckBox todoItemStatusIcon,
      TextView todoItemTitle, CardView todoLayout) {
    this.rootView = rootView;
    this.todoItemDelBtn = todoItemDelBtn;
    this.todoItemStatusIcon = todoItemStatusIcon;
    this.todoItemTitle = todoItemTitle;
    this.todoLayout = todoLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCalendarTodoLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCalendarTodoLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params while attachToRoot stays false. Attachment, if asked for,
    // happens through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calendar_todo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCalendarTodoLayoutBinding bind(View rootView) {
    int id;
    missingId: {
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

      return new ItemCalendarTodoLayoutBinding((LinearLayout) rootView, todoItemDelBtn,
          todoItemStatusIcon, todoItemTitle, todoLayout);
    }
    // Resolves the numeric id to its resource name, so the NullPointerException message says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
