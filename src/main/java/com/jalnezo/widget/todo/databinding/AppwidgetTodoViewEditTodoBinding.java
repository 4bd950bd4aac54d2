/*
 * Holds references to the copy TextView and the txt_et EditText inside the
 * appwidget_todo_view_edit_todo layout, whose root is a LinearLayout. inflate creates the view and
 * hands it to bind, which looks up each child in turn and builds the binding only when every one
 * is found.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTodoViewEditTodoBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final TextView copy;

  public final EditText txtEt;

  private AppwidgetTodoViewEditTodoBinding(LinearLayout rootView, TextView copy,
      EditText txtEt) {
    this.rootView = rootView;
    this.copy = copy;
    this.txtEt = txtEt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTodoViewEditTodoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTodoViewEditTodoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_todo_view_edit_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTodoViewEditTodoBinding bind(View rootView) {
    int id;
    // id is set just before each lookup, so a break out of this block leaves it on the first view
    // that came back null. If both views are missing, the error names copy.
    missingId: {
      id = R.id.copy;
      TextView copy = (TextView) PinyinHelper.findChildViewById(R.id.copy, rootView);
      if (copy == null) {
        break missingId;
      }

      id = R.id.txt_et;
      EditText txtEt = (EditText) PinyinHelper.findChildViewById(R.id.txt_et, rootView);
      if (txtEt == null) {
        break missingId;
      }

      return new AppwidgetTodoViewEditTodoBinding((LinearLayout) rootView, copy, txtEt);
    }
    // getResourceName turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
