/*
 * Gives typed access to the views of the appwidget_battery_style_3 layout, so callers avoid
 * repeated lookups. Both inflate overloads build the view tree and then call bind. bind resolves
 * each required child in a fixed order, uses the root itself as parentLayout, and passes
 * everything to the private constructor. Every field is final and set once, so an instance never
 * changes after construction. If any child is missing, bind throws a NullPointerException naming
 * that view's resource, so no partly filled instance is ever returned.
 */
package com.jalnezo.widget.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetBatteryStyle3Binding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView batteryDeviceTv;

  @NonNull
  public final TextView batteryInfoTv;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final ImageView bluetoothIconImg;

  @NonNull
  public final ImageView ivPercent;

  /**
   * This field is not a looked-up child: bind fills it with the root view itself, so it and
   * getRoot always refer to one object.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  @NonNull
  public final LinearLayout wrap;

  private AppwidgetBatteryStyle3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView batteryDeviceTv, @NonNull TextView batteryInfoTv,
      @NonNull FrameLayout bgLayout, @NonNull ImageView bluetoothIconImg,
      @NonNull ImageView ivPercent, @NonNull RelativeLayout parentLayout, @NonNull ImageView square,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout,
      @NonNull LinearLayout wrap) {
    this.rootView = rootView;
    this.batteryDeviceTv = batteryDeviceTv;
    this.batteryInfoTv = batteryInfoTv;
    this.bgLayout = bgLayout;
    this.bluetoothIconImg = bluetoothIconImg;
    this.ivPercent = ivPercent;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
    this.wrap = wrap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetBatteryStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent layout params and stays detached; the
    // caller must add it somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetBatteryStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent,
    // which is what bind expects; attaching is then done by hand. With attachToParent true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.appwidget_battery_style_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetBatteryStyle3Binding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, and only a
    // complete set reaches the return. The order decides which id is reported: if battery_info_tv
    // and wrap are both absent, battery_info_tv is named.
    missingId: {
      id = R.id.battery_device_tv;
      TextView batteryDeviceTv = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.battery_device_tv, rootView);
      if (batteryDeviceTv == null) {
        break missingId;
      }

      id = R.id.battery_info_tv;
      TextView batteryInfoTv = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.battery_info_tv, rootView);
      if (batteryInfoTv == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      FrameLayout bgLayout = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.bluetooth_icon_img;
      ImageView bluetoothIconImg = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.bluetooth_icon_img, rootView);
      if (bluetoothIconImg == null) {
        break missingId;
      }

      id = R.id.iv_percent;
      ImageView ivPercent = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.iv_percent, rootView);
      if (ivPercent == null) {
        break missingId;
      }

      // This cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      id = R.id.wrap;
      LinearLayout wrap = PinyinHelper.findViewByIdRecursive(com.example.raccoon.dialogwidget.R.id.wrap, rootView);
      if (wrap == null) {
        break missingId;
      }

      return new AppwidgetBatteryStyle3Binding((RelativeLayout) rootView, batteryDeviceTv,
          batteryInfoTv, bgLayout, bluetoothIconImg, ivPercent, parentLayout, square, wgtTopLayout,
          wgtViewLayout, wrap);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
