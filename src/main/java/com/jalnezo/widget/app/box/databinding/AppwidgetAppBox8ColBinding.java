/*
 * Binds the views of the eight-column app box layout to final fields, in the same way as the
 * seven-column binding but with a different layout resource. inflate builds the layout and hands
 * the root to bind, and bind can also be called directly on an existing tree. bind checks six
 * child ids one by one before the private constructor stores them. parentLayout and the private
 * root field refer to the same view.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetAppBox8ColBinding implements BindingRoot {
  private final RelativeLayout rootView;

  public final GridView appBoxGridView;

  public final FrameLayout bgLayout;

  public final FrameLayout emptyLayout;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetAppBox8ColBinding(RelativeLayout rootView, GridView appBoxGridView,
      FrameLayout bgLayout, FrameLayout emptyLayout, RelativeLayout parentLayout, ImageView square,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetAppBox8ColBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is built and returned unattached, and its layout_ attributes have
    // no parent to resolve against.
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBox8ColBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the root by hand keeps the returned view the layout root, which is
    // the view bind searches for children.
    View root = inflater.inflate(R.layout.appwidget_app_box_8_col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBox8ColBinding bind(View rootView) {
    int id;
    // Any null lookup breaks to the error path below. When no break happens the block returns, so
    // the throw is reached only for a missing view.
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

      return new AppwidgetAppBox8ColBinding((RelativeLayout) rootView, appBoxGridView, bgLayout,
          emptyLayout, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // id is the last value assigned before the break. For example, it is R.id.square when the
    // first three views and the root cast pass but square is absent. Its resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
