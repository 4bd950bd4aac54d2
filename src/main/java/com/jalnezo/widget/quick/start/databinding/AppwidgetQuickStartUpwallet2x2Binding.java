/*
 * Binds a widget layout whose RelativeLayout root holds a background FrameLayout, a QR-code box, a
 * scan box, a square image and two wgt layouts. The inflate overloads create the tree from the
 * layout resource and pass it to bind. bind resolves each required child in a fixed order and
 * returns a filled binding, or throws a NullPointerException naming the first one it could not
 * find. bind can also be called directly on a view inflated elsewhere.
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

public final class AppwidgetQuickStartUpwallet2x2Binding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final LinearLayout boxQrcode;

  @NonNull
  public final LinearLayout boxScan;

  /**
   * bind does not look this view up; it is the root view cast to RelativeLayout, so it and
   * getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetQuickStartUpwallet2x2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull LinearLayout boxQrcode,
      @NonNull LinearLayout boxScan, @NonNull RelativeLayout parentLayout,
      @NonNull ImageView square, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.boxQrcode = boxQrcode;
    this.boxScan = boxScan;
    this.parentLayout = parentLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartUpwallet2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartUpwallet2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated for the root. Attaching is done
    // afterwards by addView, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.appwidget_quick_start_upwallet_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartUpwallet2x2Binding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this labeled block for the error path. id is updated before each
    // lookup, so after a break it holds the first missing ID in lookup order.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) PinyinHelper.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.box_qrcode;
      LinearLayout boxQrcode = (LinearLayout) PinyinHelper.findViewByIdRecursive(R.id.box_qrcode, rootView);
      if (boxQrcode == null) {
        break missingId;
      }

      id = R.id.box_scan;
      LinearLayout boxScan = (LinearLayout) PinyinHelper.findViewByIdRecursive(R.id.box_scan, rootView);
      if (boxScan == null) {
        break missingId;
      }

      // The root is cast here, after three successful lookups. A root that is not a RelativeLayout
      // raises a ClassCastException only once bg_layout, box_qrcode and box_scan have all been
      // found.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // Lookups stop at the first failure. If both bg_layout and square were absent, only
      // bg_layout would be named in the error, because it is checked first.
      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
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

      return new AppwidgetQuickStartUpwallet2x2Binding((RelativeLayout) rootView, bgLayout, boxQrcode,
          boxScan, parentLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // getResourceName converts the recorded numeric ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
