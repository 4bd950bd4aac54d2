/*
 * Wraps the appwidget_todo_quadrant_spinner_item layout and keeps direct references to its
 * LinearLayout root and its title TextView. Callers either inflate the layout through an inflate
 * method, which ends in bind, or pass an existing view to bind. bind checks that the title view
 * exists before it builds the object.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTodoQuadrantSpinnerItemBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final TextView title;

  private AppwidgetTodoQuadrantSpinnerItemBinding(LinearLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTodoQuadrantSpinnerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTodoQuadrantSpinnerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params, while the add
    // is done by hand below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTodoQuadrantSpinnerItemBinding bind(View rootView) {
    TextView title = (TextView) PinyinHelper.findChildViewById(R.id.title, rootView);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AppwidgetTodoQuadrantSpinnerItemBinding((LinearLayout) rootView, title);
  }
}
