/*
 * Wraps the root of the appwidget_init_layout_miui layout in a typed holder: the inflate overloads
 * build the view tree and hand it to bind, which casts the root and stores it.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class AppwidgetInitLayoutMiuiBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, because bind assigns the root itself here rather than
   * looking up a child by id.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private AppwidgetInitLayoutMiuiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInitLayoutMiuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInitLayoutMiuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not parent, which bind needs for
    // its cast; parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.appwidget_init_layout_miui, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInitLayoutMiuiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout parentLayout = (LinearLayout) rootView;

    return new AppwidgetInitLayoutMiuiBinding((LinearLayout) rootView, parentLayout);
  }
}
