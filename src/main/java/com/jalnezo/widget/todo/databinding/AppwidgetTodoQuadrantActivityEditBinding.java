/*
 * Binds the quadrant edit screen layout, a LinearLayout root with a RecyclerView and a Toolbar,
 * into a holder whose fields are set once in the private constructor. Callers get instances only
 * through inflate or bind; bind requires both views and otherwise throws, naming the first missing
 * one.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetTodoQuadrantActivityEditBinding implements BindingRoot {
  private final LinearLayout rootView;

  /**
   * Non-null for every instance, because bind throws before construction if this lookup returns
   * null.
   */
  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public static AppwidgetTodoQuadrantActivityEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTodoQuadrantActivityEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant_activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private AppwidgetTodoQuadrantActivityEditBinding(LinearLayout rootView,
      RecyclerView recyclerView, Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public static AppwidgetTodoQuadrantActivityEditBinding bind(View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    missingId: {
      // recycler_view is looked up before toolbar, so a layout missing both reports recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = PinyinHelper.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = PinyinHelper.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a root that is not a LinearLayout gives
      // ClassCastException here even when both children exist.
      return new AppwidgetTodoQuadrantActivityEditBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
