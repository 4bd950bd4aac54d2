/*
 * View binding for appwidget_express_chip_right. inflate loads the layout and bind resolves six
 * children in a fixed order into a holder whose fields never change. The first one not found
 * aborts with a NullPointerException that names its resource. The root is reused as parentLayout,
 * so it must be a RelativeLayout. The field set matches the bottom variant.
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

public final class AppwidgetExpressChipRightBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chipBgImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final RelativeLayout headImgLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * Private constructor. bind is the only caller and passes it only non-null views.
   */
  private AppwidgetExpressChipRightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chipBgImg, @NonNull TextView contentTv, @NonNull ImageView headImg,
      @NonNull RelativeLayout headImgLayout, @NonNull RelativeLayout parentLayout,
      @NonNull FrameLayout wgtTopLayout, @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.chipBgImg = chipBgImg;
    this.contentTv = contentTv;
    this.headImg = headImg;
    this.headImgLayout = headImgLayout;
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
  public static AppwidgetExpressChipRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are ignored and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetExpressChipRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The view is added to parent by hand, so the returned
    // binding always wraps the inflated root, not the parent.
    View root = inflater.inflate(R.layout.appwidget_express_chip_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetExpressChipRightBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block for early exit. On any break, id holds the lookup that failed.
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

      // head_img_layout is required here, as in the bottom variant. The left and top variants have
      // no such field.
      id = R.id.head_img_layout;
      RelativeLayout headImgLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
      if (headImgLayout == null) {
        break missingId;
      }

      // No lookup is needed for parentLayout, because the root is cast and reused. A root of
      // another type throws ClassCastException.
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

      // Only reached once all six lookups are non-null. rootView and parentLayout refer to one
      // object.
      return new AppwidgetExpressChipRightBinding((RelativeLayout) rootView, chipBgImg, contentTv,
          headImg, headImgLayout, parentLayout, wgtTopLayout, wgtViewLayout);
    }
    // getResourceName converts the id into "<package>:id/name" form and throws
    // Resources.NotFoundException if the id does not exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
