/*
 * Wraps the views of the appwidget_app_box_1_col layout in one object: inflate builds the layout
 * and passes its root to bind, which looks up the required child views by ID one at a time and
 * returns a binding holding them in final fields. The root must be a RelativeLayout and also
 * serves as parentLayout. If any required view is absent, bind throws NullPointerException naming
 * the first missing ID, so a partly filled binding is never returned.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetAppBox1ColBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView appBoxGridView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Private, so every instance comes from bind with each view already checked for null.
   */
  private AppwidgetAppBox1ColBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView appBoxGridView, @NonNull FrameLayout bgLayout,
      @NonNull FrameLayout emptyLayout, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView square, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.appBoxGridView = appBoxGridView;
    this.bgLayout = bgLayout;
    this.emptyLayout = emptyLayout;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetAppBox1ColBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetAppBox1ColBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the call returns the root itself and not the
    // parent; the parent still supplies layout params. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.appwidget_app_box_1_col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetAppBox1ColBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the view being sought; for
    // example, a layout without bg_layout leaves id at R.id.bg_layout.
    missingId: {
      id = R.id.app_box_grid_view;
      GridView appBoxGridView = (GridView) PinyinHelper.findChildViewById(id, rootView);
      if (appBoxGridView == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      FrameLayout emptyLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (emptyLayout == null) {
        break missingId;
      }

      // The root itself is parentLayout, so there is no lookup and id is not updated here; a root
      // that is not a RelativeLayout throws ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetAppBox1ColBinding((RelativeLayout) rootView, appBoxGridView, bgLayout,
          emptyLayout, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // Reached only through a break, so id names the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
