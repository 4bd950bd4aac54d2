/*
 * Gives typed access to the appwidget_pr_site_logo_text layout, whose root is a RelativeLayout
 * containing two text views, two image views, a FrameLayout and a nested RelativeLayout. Inflation
 * ends in bind, which looks up each child by id in field order and throws a NullPointerException
 * naming the first id it cannot find. The root itself is exposed twice, through getRoot and
 * through parentLayout.
 */
package com.jalnezo.widget.pr.site.logo.databinding;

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

public final class AppwidgetPrSiteLogoTextBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final ImageView pBgImg;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final ImageView square;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetPrSiteLogoTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView leftTv, @NonNull ImageView pBgImg, @NonNull RelativeLayout parentLayout,
      @NonNull TextView rightTv, @NonNull ImageView square, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.leftTv = leftTv;
    this.pBgImg = pBgImg;
    this.parentLayout = parentLayout;
    this.rightTv = rightTv;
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
  public static AppwidgetPrSiteLogoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetPrSiteLogoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater hands back this layout's RelativeLayout root, which bind
    // needs. It is attached afterwards only on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_pr_site_logo_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetPrSiteLogoTextBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves it pointing at the view that was
      // missing.
      id = R.id.left_tv;
      TextView leftTv = (TextView) PinyinHelper.findChildView(R.id.left_tv, rootView);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.p_bg_img;
      ImageView pBgImg = (ImageView) PinyinHelper.findChildView(R.id.p_bg_img, rootView);
      if (pBgImg == null) {
        break missingId;
      }

      // There is no lookup and no null check here because the root is reused as parentLayout, so
      // this view can never be the missing one.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.right_tv;
      TextView rightTv = (TextView) PinyinHelper.findChildView(R.id.right_tv, rootView);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) PinyinHelper.findChildView(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildView(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildView(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetPrSiteLogoTextBinding((RelativeLayout) rootView, leftTv, pBgImg,
          parentLayout, rightTv, square, wgtTopLayout, wgtViewLayout);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message.
    // For example, a missing square reports its square entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
