/*
 * Binds the unset grid cell layout, whose only bound view is its LinearLayout root. There are no
 * child ids to look up, so bind cannot fail on a missing view.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class AppwidgetAppBoxGridCellUnsetBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final LinearLayout parentLayout;

  private AppwidgetAppBoxGridCellUnsetBinding(LinearLayout rootView, LinearLayout parentLayout) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetAppBoxGridCellUnsetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBoxGridCellUnsetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_app_box_grid_cell_unset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root throws NullPointerException with the message rootView. A root that is not a
   * LinearLayout throws ClassCastException at the cast. parentLayout and the root field end up as
   * the same view.
   */
  public static AppwidgetAppBoxGridCellUnsetBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout parentLayout = (LinearLayout) rootView;

    return new AppwidgetAppBoxGridCellUnsetBinding((LinearLayout) rootView, parentLayout);
  }
}
