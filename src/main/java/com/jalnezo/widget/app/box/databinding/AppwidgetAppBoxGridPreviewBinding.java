/*
 * Binds the grid preview layout: a FrameLayout root with a background image and a GridLayout named
 * content. inflate builds it unattached and optionally adds it to a parent. bind then looks up
 * both children by id and throws, naming the first missing one.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetAppBoxGridPreviewBinding implements BindingRoot {
  private final FrameLayout rootView;

  public final ImageView bgImg;

  public final GridLayout content;

  public final FrameLayout parentLayout;

  private AppwidgetAppBoxGridPreviewBinding(FrameLayout rootView, ImageView bgImg,
      GridLayout content, FrameLayout parentLayout) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.content = content;
    this.parentLayout = parentLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AppwidgetAppBoxGridPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBoxGridPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_app_box_grid_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBoxGridPreviewBinding bind(View rootView) {
    int id;
    // A null bgImg or content breaks here to the error path, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.content;
      // Unlike the grid layout's content, which is a FrameLayout, this content must be a
      // GridLayout or the cast throws ClassCastException.
      GridLayout content = (GridLayout) PinyinHelper.findChildViewById(id, rootView);
      if (content == null) {
        break missingId;
      }

      // The root serves as parentLayout and must be a FrameLayout.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new AppwidgetAppBoxGridPreviewBinding((FrameLayout) rootView, bgImg, content,
          parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
