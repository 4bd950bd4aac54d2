/*
 * View binding for appwidget_express_chip_top, with the same field set as the left variant.
 * inflate loads the layout, and bind resolves five children by id in order, then wraps them with
 * the root. A missing child stops bind with a NullPointerException that names its resource. The
 * root is reused as parentLayout and must be a RelativeLayout, and no head_img_layout is required.
 */
package com.jalnezo.widget.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetExpressChipTopBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chipBgImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Private, so every instance comes from bind with all lookups already checked.
   */
  private AppwidgetExpressChipTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chipBgImg, @NonNull TextView contentTv, @NonNull ImageView headImg,
      @NonNull RelativeLayout parentLayout, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.chipBgImg = chipBgImg;
    this.contentTv = contentTv;
    this.headImg = headImg;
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
  public static AppwidgetExpressChipTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetExpressChipTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds to parent only if asked. Passing true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_express_chip_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetExpressChipTopBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still set to that view's id, for use in the message
    // after the block.
    missingId: {
      id = R.id.chip_bg_img;
      ImageView chipBgImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (chipBgImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (headImg == null) {
        break missingId;
      }

      // The root is taken as parentLayout by casting, with no null check. A root of another type
      // throws ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. rootView and parentLayout are the same object.
      return new AppwidgetExpressChipTopBinding((RelativeLayout) rootView, chipBgImg, contentTv,
          headImg, parentLayout, wgtTopLayout, wgtViewLayout);
    }
    // A missing wgt_view_layout, for example, yields "Missing required view with ID:
    // <package>:id/wgt_view_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
