/*
 * Wraps the views of the appwidget_quick_start_upwallet_2x1_1 layout in one object with typed
 * fields. The inflate overloads load the layout and pass its root to bind. bind looks up each
 * required view by id and stops at the first one that comes back null, reporting it by resource
 * name. Otherwise it hands every view to the private constructor, and getRoot later returns the
 * root that bind was given.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Holds the views of appwidget_quick_start_upwallet_2x1_1. All fields are non-null, since
 * instances are built only after bind has found every view.
 */
public final class AppwidgetQuickStartUpwallet2x11Binding implements BindingRoot {
  /**
   * The view that was passed to bind, cast to RelativeLayout; parentLayout refers to this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView imgHand;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetQuickStartUpwallet2x11Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImg, @NonNull ImageView imgHand, @NonNull RelativeLayout parentLayout,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.imgHand = imgHand;
    this.parentLayout = parentLayout;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartUpwallet2x11Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached, and the inflater gives it no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartUpwallet2x11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself, which
    // bind needs. Attaching is done by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.appwidget_quick_start_upwallet_2x1_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartUpwallet2x11Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.pay_bg_img;
      // bgImg is filled from the view with id pay_bg_img. If a view with that id exists but is not
      // an ImageView, the cast throws ClassCastException instead of the missing-view error.
      ImageView bgImg = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.pay_bg_img, rootView);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.img_hand;
      ImageView imgHand = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.img_hand, rootView);
      if (imgHand == null) {
        break missingId;
      }

      // There is no lookup here because the root itself becomes parentLayout, so no id is recorded
      // for it. A root that is not a RelativeLayout fails this cast.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetQuickStartUpwallet2x11Binding((RelativeLayout) rootView, bgImg, imgHand,
          parentLayout, wgtTopLayout, wgtViewLayout);
    }
    // Reached only through a break. For example, if pay_bg_img is found but img_hand is not, id
    // still holds img_hand, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
