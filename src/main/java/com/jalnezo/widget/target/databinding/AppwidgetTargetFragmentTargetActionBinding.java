/*
 * Wraps the appwidget_target_fragment_target_action layout, which exposes only its FrameLayout
 * root and no child views. inflate creates the tree unattached, adds it to parent on request, and
 * passes it to bind, which checks only that a root was given.
 */
package com.jalnezo.widget.target.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class AppwidgetTargetFragmentTargetActionBinding implements BindingRoot {
  private final FrameLayout rootView;

  private AppwidgetTargetFragmentTargetActionBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTargetFragmentTargetActionBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTargetFragmentTargetActionBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent given with attachToParent false only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.appwidget_target_fragment_target_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTargetFragmentTargetActionBinding bind(View rootView) {
    // No child lookups exist here, so this null check is the only way bind reports a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    return new AppwidgetTargetFragmentTargetActionBinding((FrameLayout) rootView);
  }
}
