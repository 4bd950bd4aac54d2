/*
 * Exposes the views of appwidget_quick_start_wechat_2x2 as typed fields. inflate loads the layout
 * root unattached, optionally adds it to a parent, and calls bind. bind checks bg_layout,
 * box_qrcode, box_scan, square, wgt_top_layout and wgt_view_layout in that order. It stops with a
 * NullPointerException naming the first id that yields null. The root itself serves as
 * parentLayout, and getRoot returns it.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetQuickStartWechat2x2Binding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id bg_layout and stored as a FrameLayout.
   */
  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final LinearLayout boxQrcode;

  @NonNull
  public final LinearLayout boxScan;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Filled from id square and must be an ImageView.
   */
  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetQuickStartWechat2x2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull LinearLayout boxQrcode,
      @NonNull LinearLayout boxScan, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView square, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.boxQrcode = boxQrcode;
    this.boxScan = boxScan;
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
  public static AppwidgetQuickStartWechat2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartWechat2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, which bind requires. Adding to
    // the parent is left to the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_quick_start_wechat_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartWechat2x2Binding bind(@NonNull View rootView) {
    // Each step stores its id before the lookup, so the error path names the failing view.
    int id;
    missingId: {
      id = R.id.bg_layout;
      // The cast runs before the null check, so a view with this id of the wrong type throws
      // ClassCastException instead of the missing-view error.
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.box_qrcode;
      LinearLayout boxQrcode = (LinearLayout) PinyinHelper.findViewByIdRecursive(R.id.box_qrcode, rootView);
      if (boxQrcode == null) {
        break missingId;
      }

      id = R.id.box_scan;
      LinearLayout boxScan = (LinearLayout) PinyinHelper.findViewByIdRecursive(R.id.box_scan, rootView);
      if (boxScan == null) {
        break missingId;
      }

      // This is not a lookup: the root becomes parentLayout directly, and a root that is not a
      // RelativeLayout fails here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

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

      // Reached only after all six lookups returned views; rootView and parentLayout are the same
      // object.
      return new AppwidgetQuickStartWechat2x2Binding((RelativeLayout) rootView, bgLayout, boxQrcode,
          boxScan, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // Reached only through a break. If square is missing while the three earlier views were found,
    // id holds square and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
