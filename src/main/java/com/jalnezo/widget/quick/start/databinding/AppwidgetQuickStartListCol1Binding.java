/*
 * Wraps an already inflated column layout; with no inflate method here, the caller inflates first.
 * bind finds the GridView by id under the root and throws a NullPointerException with the resource
 * name when it is absent.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Holds the views of appwidget_quick_start_list_col_1 (and of the other column layouts, which
 * share its ids) that the preview binds.
 */
public final class AppwidgetQuickStartListCol1Binding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView quickList;

  private AppwidgetQuickStartListCol1Binding(@NonNull RelativeLayout rootView, @NonNull GridView quickList) {
    this.rootView = rootView;
    this.quickList = quickList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartListCol1Binding bind(@NonNull View rootView) {
    GridView quickList = (GridView) PinyinHelper.findViewByIdRecursive(R.id.quick_list, rootView);
    if (quickList == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.quick_list));
    }
    // A root that is not a RelativeLayout makes this cast throw ClassCastException; the GridView
    // check above has already passed by then.
    return new AppwidgetQuickStartListCol1Binding((RelativeLayout) rootView, quickList);
  }
}
