/*
 * Inflates or binds appwidget_quick_start_alipay_2x1_4 and keeps typed references to its
 * background image and inner RelativeLayout. Both inflate overloads end in bind, which looks up
 * the two views under the root and throws a NullPointerException naming a missing id. The root
 * itself must be a RelativeLayout.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * View binding for the fourth 2x1 style layout (scan and payment boxes), as the picker preview
 * shows it.
 */
public final class AppwidgetQuickStartAlipay2x14Binding implements BindingRoot {
  @NonNull private final RelativeLayout rootView;
  @NonNull
  public final ImageView payBgImg;
  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetQuickStartAlipay2x14Binding(@NonNull RelativeLayout rootView, @NonNull ImageView payBgImg,
                                               @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.payBgImg = payBgImg;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartAlipay2x14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartAlipay2x14Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_quick_start_alipay_2x1_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartAlipay2x14Binding bind(@NonNull View rootView) {
    ImageView payBgImg = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.pay_bg_img, rootView);
    RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
    if (payBgImg == null || wgtViewLayout == null) {
      // When both views are missing, only pay_bg_img is named, because the ternary tests payBgImg
      // first.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(payBgImg == null ? R.id.pay_bg_img : R.id.wgt_view_layout)));
    }
    // The cast throws ClassCastException if the root view is not a RelativeLayout.
    return new AppwidgetQuickStartAlipay2x14Binding((RelativeLayout) rootView, payBgImg, wgtViewLayout);
  }
}
