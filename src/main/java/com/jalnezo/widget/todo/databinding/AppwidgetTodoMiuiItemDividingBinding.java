/*
 * Wraps the dividing-row layout, whose root LinearLayout is its only view, so binding needs no
 * child lookups. inflate creates the view and bind checks it and builds the holder.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class AppwidgetTodoMiuiItemDividingBinding implements BindingRoot {
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, exposed under the layout's own name.
   */
  public final LinearLayout itemDividing;

  public static AppwidgetTodoMiuiItemDividingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTodoMiuiItemDividingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_todo_miui_item_dividing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private AppwidgetTodoMiuiItemDividingBinding(LinearLayout rootView, LinearLayout itemDividing) {
    this.rootView = rootView;
    this.itemDividing = itemDividing;
  }

  public static AppwidgetTodoMiuiItemDividingBinding bind(View rootView) {
    // With no child lookups there is no ID to report, so a null root is rejected here by name
    // instead of through the missing-view message used by the other bindings.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout itemDividing = (LinearLayout) rootView;

    return new AppwidgetTodoMiuiItemDividingBinding((LinearLayout) rootView, itemDividing);
  }
}
