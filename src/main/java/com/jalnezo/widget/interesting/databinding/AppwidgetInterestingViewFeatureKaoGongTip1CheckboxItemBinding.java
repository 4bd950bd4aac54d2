/*
 * Gives typed access to a CheckBox, a FrameLayout and an ImageView in a layout whose root is a
 * LinearLayout. Inflating always ends in bind, which looks up cb, cb_layout and del_img in that
 * order. The first null lookup aborts with a NullPointerException carrying that view's resource
 * name; otherwise all three are stored in final fields.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final FrameLayout cbLayout;

  @NonNull
  public final ImageView delImg;

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_1_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. A missing child therefore still throws after
    // addView has already put the root into parent.
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding(
      @NonNull LinearLayout rootView, @NonNull CheckBox cb, @NonNull FrameLayout cbLayout,
      @NonNull ImageView delImg) {
    this.rootView = rootView;
    this.cb = cb;
    this.cbLayout = cbLayout;
    this.delImg = delImg;
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox cb = PinyinHelper.findChildView(R.id.cb, rootView);
      if (cb == null) {
        break missingId;
      }

      id = R.id.cb_layout;
      FrameLayout cbLayout = PinyinHelper.findChildView(R.id.cb_layout, rootView);
      if (cbLayout == null) {
        break missingId;
      }

      id = R.id.del_img;
      ImageView delImg = PinyinHelper.findChildView(R.id.del_img, rootView);
      if (delImg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding((LinearLayout) rootView, cb,
          cbLayout, delImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
