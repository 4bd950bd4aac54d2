/*
 * Binds the default to-do item layout, a LinearLayout root with three required descendants, into a
 * holder whose fields are fixed at construction. The inflate overloads create the tree and pass
 * its root to bind, which casts the root, looks up each child in order and throws on the first one
 * missing. getRoot returns the root, also held as itemParentLayout.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetTodoMiuiItemDefaultBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final LinearLayout itemParentLayout;

  public final FrameLayout todoContentLayout;

  public final ImageView todoItemStatusIcon;

  public final TextView todoItemTitle;

  public static AppwidgetTodoMiuiItemDefaultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout parameters; adding to it happens below when
   * attachToParent is true, which then requires a non-null parent.
   */
  public static AppwidgetTodoMiuiItemDefaultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_todo_miui_item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private AppwidgetTodoMiuiItemDefaultBinding(LinearLayout rootView,
      LinearLayout itemParentLayout, FrameLayout todoContentLayout, ImageView todoItemStatusIcon,
      TextView todoItemTitle) {
    this.rootView = rootView;
    this.itemParentLayout = itemParentLayout;
    this.todoContentLayout = todoContentLayout;
    this.todoItemStatusIcon = todoItemStatusIcon;
    this.todoItemTitle = todoItemTitle;
  }

  public static AppwidgetTodoMiuiItemDefaultBinding bind(View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any child is checked.
      LinearLayout itemParentLayout = (LinearLayout) rootView;

      id = R.id.todo_content_layout;
      FrameLayout todoContentLayout = PinyinHelper.findChildViewById(id, rootView);
      if (todoContentLayout == null) {
        break missingId;
      }

      id = R.id.todo_item_status_icon;
      ImageView todoItemStatusIcon = PinyinHelper.findChildViewById(id, rootView);
      if (todoItemStatusIcon == null) {
        break missingId;
      }

      id = R.id.todo_item_title;
      TextView todoItemTitle = PinyinHelper.findChildViewById(id, rootView);
      if (todoItemTitle == null) {
        break missingId;
      }

      return new AppwidgetTodoMiuiItemDefaultBinding((LinearLayout) rootView, itemParentLayout,
          todoContentLayout, todoItemStatusIcon, todoItemTitle);
    }
    // Labels and variables live in separate namespaces, so this String can reuse the label's name;
    // getResourceName turns the int ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
