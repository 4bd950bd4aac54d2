/*
 * Binds a widget layout whose RelativeLayout root holds a hand image, a background image, a top
 * frame and a view container. inflate creates the layout and passes it to bind. bind looks up each
 * required child by id and throws, naming the missing view, at the first null.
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

public final class AppwidgetQuickStartAlipay2x11Binding implements BindingRoot{
  @NonNull private final RelativeLayout rootView;
  @NonNull
  public final ImageView imgHand;
  @NonNull
  public final RelativeLayout parentLayout;
  @NonNull
  public final ImageView payBgImg;
  @NonNull
  public final FrameLayout wgtTopLayout;
  @NonNull
  public final RelativeLayout wgtViewLayout;
  @NonNull
  public static AppwidgetQuickStartAlipay2x11Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }
  @NonNull
  public static AppwidgetQuickStartAlipay2x11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when attachToParent is set. In that case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.appwidget_quick_start_alipay_2x1_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  private AppwidgetQuickStartAlipay2x11Binding(@NonNull RelativeLayout rootView,
                                               @NonNull ImageView imgHand, @NonNull RelativeLayout parentLayout, @NonNull ImageView payBgImg,
                                               @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.imgHand = imgHand;
    this.parentLayout = parentLayout;
    this.payBgImg = payBgImg;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static AppwidgetQuickStartAlipay2x11Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was not found,
    // for the message below.
    missingId:
    {
      id = R.id.img_hand;
      ImageView imgHand = (ImageView) PinyinHelper.findViewByIdRecursive(id, rootView);
      if (imgHand == null) {
        break missingId;
      }

      // parentLayout is the root itself, with no lookup, so id is untouched. A root that is not a
      // RelativeLayout fails this cast.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.pay_bg_img;
      ImageView payBgImg = (ImageView) PinyinHelper.findViewByIdRecursive(id, rootView);
      if (payBgImg == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findViewByIdRecursive(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findViewByIdRecursive(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // The root fills both the private rootView returned by getRoot and the public parentLayout.
      return new AppwidgetQuickStartAlipay2x11Binding((RelativeLayout) rootView, imgHand, parentLayout,
              payBgImg, wgtTopLayout, wgtViewLayout);
    }
    // Reached only through a break. The id is resolved to its resource name, and the method throws
    // instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
