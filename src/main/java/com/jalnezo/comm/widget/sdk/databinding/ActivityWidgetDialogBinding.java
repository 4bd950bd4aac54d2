/*
 * Wraps the activity_widget_dialog layout, whose root is a single FrameLayout, in a holder object.
 * Both inflate overloads inflate the layout, add it to a parent only when asked, and pass the root
 * to bind, which builds the holder.
 */
package com.jalnezo.comm.widget.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class ActivityWidgetDialogBinding implements BindingRoot {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final FrameLayout fragmentLayout;

  @androidx.annotation.NonNull
  public static ActivityWidgetDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityWidgetDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The addView call below does that instead, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_widget_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ActivityWidgetDialogBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull FrameLayout fragmentLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
  }

  @androidx.annotation.NonNull
  public static ActivityWidgetDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as fragmentLayout, so both fields hold the same FrameLayout. A root
    // of any other view type fails this cast with ClassCastException.
    FrameLayout fragmentLayout = (FrameLayout) rootView;

    return new ActivityWidgetDialogBinding((FrameLayout) rootView, fragmentLayout);
  }
}
