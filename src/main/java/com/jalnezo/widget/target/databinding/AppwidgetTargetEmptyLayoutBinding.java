/*
 * Binds the appwidget_target_empty_layout views, two Buttons and an ImageView under a FrameLayout
 * root, to final fields. It is used directly through inflate and bind, and also nested inside
 * AppwidgetTargetBinding, which passes it the found empty view. bind resolves three ids in order
 * and exposes the root a second time as parentLayout. A missing id throws a NullPointerException
 * naming it.
 */
package com.jalnezo.widget.target.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTargetEmptyLayoutBinding implements BindingRoot {
  private final FrameLayout rootView;

  public final Button addBtn;

  public final ImageView bgImg;

  /**
   * The root itself, not a looked-up child, so it always equals getRoot().
   */
  public final FrameLayout parentLayout;

  public final Button refreshBtn;

  private AppwidgetTargetEmptyLayoutBinding(FrameLayout rootView, Button addBtn,
      ImageView bgImg, FrameLayout parentLayout, Button refreshBtn) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.bgImg = bgImg;
    this.parentLayout = parentLayout;
    this.refreshBtn = refreshBtn;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTargetEmptyLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTargetEmptyLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false, and addView below attaches on request; a null parent then
    // fails there.
    View root = inflater.inflate(R.layout.appwidget_target_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTargetEmptyLayoutBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_btn;
      // Searched only under this root, so an add_btn elsewhere in an enclosing layout is not
      // picked up unless it lies inside this view.
      Button addBtn = (Button) PinyinHelper.findViewByIdRecursive(R.id.add_btn, rootView);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.bg_img, rootView);
      if (bgImg == null) {
        break missingId;
      }

      // This cast runs between lookups, so a non-FrameLayout root throws ClassCastException before
      // refresh_btn is checked.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.refresh_btn;
      Button refreshBtn = (Button) PinyinHelper.findViewByIdRecursive(R.id.refresh_btn, rootView);
      if (refreshBtn == null) {
        break missingId;
      }

      return new AppwidgetTargetEmptyLayoutBinding((FrameLayout) rootView, addBtn, bgImg,
          parentLayout, refreshBtn);
    }
    // id holds the failed lookup, e.g. refresh_btn when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
