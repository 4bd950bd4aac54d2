/*
 * View binding for appwidget_express_chip_left_preview, holding just a background image, a text
 * view and a head image. inflate loads the layout, and bind checks those three children in order,
 * throwing NullPointerException with the resource name of the first one missing. Unlike the full
 * chip bindings, this one has no container fields and does not reuse the root as parentLayout.
 */
package com.jalnezo.widget.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetExpressChipLeftPreviewBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chipBgImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView headImg;

  /**
   * Private, so instances come only from bind, after all three lookups succeed.
   */
  private AppwidgetExpressChipLeftPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chipBgImg, @NonNull TextView contentTv, @NonNull ImageView headImg) {
    this.rootView = rootView;
    this.chipBgImg = chipBgImg;
    this.contentTv = contentTv;
    this.headImg = headImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetExpressChipLeftPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetExpressChipLeftPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. If attachToParent is true, the view is added to parent
    // afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_express_chip_left_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetExpressChipLeftPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so that a break leaves it naming the view that was not
    // found.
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

      // The root is cast only here. A root that is not a RelativeLayout throws ClassCastException
      // even after all children were found.
      return new AppwidgetExpressChipLeftPreviewBinding((RelativeLayout) rootView, chipBgImg,
          contentTv, headImg);
    }
    // For example, a missing content_tv gives "Missing required view with ID:
    // <package>:id/content_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
