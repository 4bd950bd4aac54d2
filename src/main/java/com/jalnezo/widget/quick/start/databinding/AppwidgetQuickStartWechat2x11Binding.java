/*
 * Binds a widget layout whose RelativeLayout root holds a hand image, a background image and two
 * wgt layouts. The inflate overloads create the tree from the layout resource and pass it to bind.
 * bind resolves each required child in a fixed order and returns a filled binding, or throws a
 * NullPointerException naming the first ID it could not find. bind may also be called directly on
 * a view inflated elsewhere.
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

public final class AppwidgetQuickStartWechat2x11Binding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHand;

  /**
   * bind does not look this view up by ID; it is the root view itself, so it and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView payBgImg;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetQuickStartWechat2x11Binding(@NonNull RelativeLayout rootView,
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
  public static AppwidgetQuickStartWechat2x11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartWechat2x11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated for the root. Attaching is done
    // afterwards by addView, so a true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_quick_start_wechat_2x1_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartWechat2x11Binding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. id is set before each
    // lookup, so after a break it names the first view missing.
    missingId: {
      id = R.id.img_hand;
      ImageView imgHand = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.img_hand, rootView);
      if (imgHand == null) {
        break missingId;
      }

      // The root is cast after the img_hand lookup. If img_hand is missing, the
      // NullPointerException comes first, even when the root is also of the wrong type.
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

      return new AppwidgetQuickStartWechat2x11Binding((RelativeLayout) rootView, imgHand,
          parentLayout, payBgImg, wgtTopLayout, wgtViewLayout);
    }
    // getResourceName turns the recorded numeric ID into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
