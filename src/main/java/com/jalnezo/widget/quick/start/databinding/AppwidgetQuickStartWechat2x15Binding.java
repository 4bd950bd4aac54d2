/*
 * Holds typed references to the views of appwidget_quick_start_wechat_2x1_5. inflate loads the
 * layout unattached, optionally adds it to a parent, and calls bind. bind looks up five ids in a
 * fixed order and treats the root as parentLayout. It throws NullPointerException for the first id
 * that returns null, or builds the instance when all are present.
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

public final class AppwidgetQuickStartWechat2x15Binding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from id box_qrcode and must be a LinearLayout in the layout.
   */
  @NonNull
  public final LinearLayout boxQrcode;

  @NonNull
  public final LinearLayout boxScan;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView payBgImg;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetQuickStartWechat2x15Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxQrcode, @NonNull LinearLayout boxScan,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView payBgImg,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.boxQrcode = boxQrcode;
    this.boxScan = boxScan;
    this.parentLayout = parentLayout;
    this.payBgImg = payBgImg;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartWechat2x15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartWechat2x15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned view is the layout root and not the parent. The
    // explicit addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_quick_start_wechat_2x1_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartWechat2x15Binding bind(@NonNull View rootView) {
    // Updated before each lookup. Because the checks run in order, the reported id is the earliest
    // one missing.
    int id;
    missingId: {
      id = R.id.box_qrcode;
      // A view with this id of another type throws ClassCastException instead of the missing-view
      // error.
      LinearLayout boxQrcode = (LinearLayout) PinyinHelper.findViewByIdRecursive(R.id.box_qrcode, rootView);
      if (boxQrcode == null) {
        break missingId;
      }

      id = R.id.box_scan;
      LinearLayout boxScan = (LinearLayout) PinyinHelper.findViewByIdRecursive(R.id.box_scan, rootView);
      if (boxScan == null) {
        break missingId;
      }

      // Taken from the root directly, so no id is stored for it and the same object is passed
      // twice to the constructor.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.pay_bg_img;
      ImageView payBgImg = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.pay_bg_img, rootView);
      if (payBgImg == null) {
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

      // Reached only when all five lookups succeed.
      return new AppwidgetQuickStartWechat2x15Binding((RelativeLayout) rootView, boxQrcode, boxScan,
          parentLayout, payBgImg, wgtTopLayout, wgtViewLayout);
    }
    // Reached only through a break. With box_qrcode present but pay_bg_img missing, id holds
    // pay_bg_img, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
