/*
 * Wraps the dialog_wx_scan_login_layout layout, exposing its RelativeLayout root plus three
 * ImageViews and two TextViews. Both inflate overloads end in bind, which looks up the five
 * children by id in a fixed order and constructs the holder only when all are present. Otherwise
 * it throws, naming the first view it could not find.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class DialogWxScanLoginLayoutBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView qrcodeImg;

  @NonNull
  public final TextView qrcodeTitleTv;

  @NonNull
  public final ImageView square;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public static DialogWxScanLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxScanLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wx_scan_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private DialogWxScanLoginLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImg, @NonNull ImageView qrcodeImg, @NonNull TextView qrcodeTitleTv,
      @NonNull ImageView square, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.qrcodeImg = qrcodeImg;
    this.qrcodeTitleTv = qrcodeTitleTv;
    this.square = square;
    this.tipTv = tipTv;
  }

  @NonNull
  public static DialogWxScanLoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves id naming the failed view. For
    // example, with close_img, qrcode_img and qrcode_title_tv found but square missing, the error
    // names square and tip_tv is skipped.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = (ImageView) PinyinHelper.findViewById(id, rootView);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.qrcode_img;
      ImageView qrcodeImg = (ImageView) PinyinHelper.findViewById(id, rootView);
      if (qrcodeImg == null) {
        break missingId;
      }

      id = R.id.qrcode_title_tv;
      TextView qrcodeTitleTv = (TextView) PinyinHelper.findViewById(id, rootView);
      if (qrcodeTitleTv == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = (TextView) PinyinHelper.findViewById(id, rootView);
      if (tipTv == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout; another root type throws ClassCastException.
      return new DialogWxScanLoginLayoutBinding((RelativeLayout) rootView, closeImg, qrcodeImg,
          qrcodeTitleTv, square, tipTv);
    }
    // getResourceName renders the id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
