/*
 * Gives typed access to the inflated appwidget_todo_quadrant_feature layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind only wraps a view that already exists, so
 * a caller holding the view can skip inflation.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;

/** Typed references to the views of appwidget_todo_quadrant_feature. */
public final class AppwidgetTodoQuadrantFeatureBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout wrap;

  private AppwidgetTodoQuadrantFeatureBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    // wrap is the root itself, not a child found by id, so wrap and getRoot() return the same
    // LinearLayout.
    this.wrap = (LinearLayout) rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoQuadrantFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoQuadrantFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params. The view is then
    // attached by addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_todo_quadrant_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoQuadrantFeatureBinding bind(@NonNull View rootView) {
    return new AppwidgetTodoQuadrantFeatureBinding(rootView);
  }
}
