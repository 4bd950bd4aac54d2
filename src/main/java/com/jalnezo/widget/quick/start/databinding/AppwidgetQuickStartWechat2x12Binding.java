/*
 * Binds the appwidget_quick_start_wechat_2x1_2 layout to typed fields. inflate loads the layout
 * without attaching it, optionally adds it to a parent, and then calls bind. bind resolves each
 * view by id in a fixed order and throws NullPointerException naming the first id that yields
 * null. When every view is found, it builds the instance from them.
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
 * Every field is set exactly once, from views that bind has already checked for null.
 */
public final class AppwidgetQuickStartWechat2x12Binding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHand;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Filled from the view with id pay_bg_img.
   */
  @NonNull
  public final ImageView payBgImg;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetQuickStartWechat2x12Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgHand, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView payBgImg, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.imgHand = imgHand;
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
  public static AppwidgetQuickStartWechat2x12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartWechat2x12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned unattached, so bind receives the root itself. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.appwidget_quick_start_wechat_2x1_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartWechat2x12Binding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor call and falls through to the error with the
    // id last stored.
    missingId: {
      id = R.id.img_hand;
      // img_hand is checked first, so when both img_hand and pay_bg_img are missing, only img_hand
      // is reported.
      ImageView imgHand = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.img_hand, rootView);
      if (imgHand == null) {
        break missingId;
      }

      // This is the root cast rather than a found child, so parentLayout and getRoot return the
      // same view.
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

      // Reached only when all four lookups returned non-null views.
      return new AppwidgetQuickStartWechat2x12Binding((RelativeLayout) rootView, imgHand,
          parentLayout, payBgImg, wgtTopLayout, wgtViewLayout);
    }
    // Turns the numeric id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
