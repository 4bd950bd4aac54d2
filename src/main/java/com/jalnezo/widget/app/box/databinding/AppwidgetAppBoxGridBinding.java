/*
 * Holds typed references to the views of the app box grid layout: background and top frames, a
 * content frame, a title text view, an image named square and the inner widget view layout.
 * inflate creates the layout and passes its root to bind. bind checks each required id in order
 * and builds the binding only when all six children are found; otherwise it throws, naming the
 * first missing one. parentLayout is the root view cast, not a looked-up child.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetAppBoxGridBinding implements BindingRoot {
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  public final FrameLayout content;

  public final RelativeLayout parentLayout;

  public final ImageView square;

  public final TextView titleTv;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetAppBoxGridBinding(RelativeLayout rootView, FrameLayout bgLayout,
      FrameLayout content, RelativeLayout parentLayout, ImageView square, TextView titleTv,
      FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.content = content;
    this.parentLayout = parentLayout;
    this.square = square;
    this.titleTv = titleTv;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetAppBoxGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBoxGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach off so that the layout root, not the parent, reaches bind. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_app_box_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBoxGridBinding bind(View rootView) {
    // Updated before each lookup so that the failure message can name the exact view that was not
    // found.
    int id;
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (content == null) {
        break missingId;
      }

      // This cast also requires bind to be given a RelativeLayout root. Any other root fails here
      // with ClassCastException instead of the missing-view error.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (titleTv == null) {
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

      return new AppwidgetAppBoxGridBinding((RelativeLayout) rootView, bgLayout, content,
          parentLayout, square, titleTv, wgtTopLayout, wgtViewLayout);
    }
    // Example: bg_layout and content are found and square passes, but title_tv is missing, so id
    // equals R.id.title_tv and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
