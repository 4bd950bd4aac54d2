/*
 * Binds the to-do item layout, a LinearLayout root with four required descendants, into final
 * public fields. inflate builds the tree and hands its root to bind, which looks the children up
 * in a fixed order and stops at the first absent one. The constructor runs only when every lookup
 * succeeds, so each field of an instance is non-null. getRoot returns the root, which is also
 * stored as itemParentLayout.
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

public final class AppwidgetTodoMiuiItemBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final TextView delLineTv;

  public final LinearLayout itemParentLayout;

  public final FrameLayout todoContentLayout;

  public final ImageView todoItemStatusIcon;

  public final TextView todoItemTitle;

  public static AppwidgetTodoMiuiItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but attachToRoot false lets the parent supply layout parameters while
   * this method decides on attaching; with attachToParent true a null parent throws.
   */
  public static AppwidgetTodoMiuiItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_todo_miui_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private AppwidgetTodoMiuiItemBinding(LinearLayout rootView, TextView delLineTv,
      LinearLayout itemParentLayout, FrameLayout todoContentLayout, ImageView todoItemStatusIcon,
      TextView todoItemTitle) {
    this.rootView = rootView;
    this.delLineTv = delLineTv;
    this.itemParentLayout = itemParentLayout;
    this.todoContentLayout = todoContentLayout;
    this.todoItemStatusIcon = todoItemStatusIcon;
    this.todoItemTitle = todoItemTitle;
  }

  public static AppwidgetTodoMiuiItemBinding bind(View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.del_line_tv;
      TextView delLineTv = PinyinHelper.findChildViewById(id, rootView);
      if (delLineTv == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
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

      return new AppwidgetTodoMiuiItemBinding((LinearLayout) rootView, delLineTv, itemParentLayout,
          todoContentLayout, todoItemStatusIcon, todoItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
