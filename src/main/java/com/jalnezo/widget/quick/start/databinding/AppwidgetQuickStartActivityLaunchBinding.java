/*
 * Binds the launch layout, whose ConstraintLayout root is the only view it exposes, so bind does
 * no child lookups.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class AppwidgetQuickStartActivityLaunchBinding implements BindingRoot{
  @NonNull private final ConstraintLayout rootView;
  @NonNull
  public static AppwidgetQuickStartActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached.
    return inflate(inflater, null, false);
  }
  @NonNull
  public static AppwidgetQuickStartActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the root is added to parent only when attachToParent is set. In
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.appwidget_quick_start_activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  private AppwidgetQuickStartActivityLaunchBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static AppwidgetQuickStartActivityLaunchBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message "rootView" instead of
    // failing inside the cast or constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException here.
    return new AppwidgetQuickStartActivityLaunchBinding((ConstraintLayout) rootView);
  }
}
