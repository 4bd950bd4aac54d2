/*
 * Gives typed access to the appwidget_sentence_chip_right layout through six final view fields,
 * matching the chip left and chip bottom bindings field for field. inflate creates the tree and
 * delegates to bind. bind resolves five children by id in a fixed order and uses the root itself
 * as parentLayout, then returns a binding or throws naming the first id it could not resolve.
 */
package com.jalnezo.widget.sentence.databinding;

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

public final class AppwidgetSentenceChipRightBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chipBgImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView headImg;

  /**
   * The root itself, obtained by a cast in bind rather than a lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  private AppwidgetSentenceChipRightBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Returns the root, which is also parentLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceChipRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceChipRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params, since attach is false. addView then
    // attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_sentence_chip_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSentenceChipRightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is written before each lookup so it names the failed view after a break. If both
    // wgt_top_layout and wgt_view_layout are absent, id ends as R.id.wgt_top_layout.
    missingId: {
      id = R.id.chip_bg_img;
      ImageView chipBgImg = PinyinHelper.findViewByIdRecursive(R.id.chip_bg_img, rootView);
      if (chipBgImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = PinyinHelper.findViewByIdRecursive(R.id.content_tv, rootView);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = PinyinHelper.findViewByIdRecursive(R.id.head_img, rootView);
      if (headImg == null) {
        break missingId;
      }

      // Throws ClassCastException here when the root is not a RelativeLayout, after the first
      // three lookups.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = PinyinHelper.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = PinyinHelper.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetSentenceChipRightBinding((RelativeLayout) rootView, chipBgImg, contentTv,
          headImg, parentLayout, wgtTopLayout, wgtViewLayout);
    }
    // Reached only after a break; getResourceName gives <package>:id/<entry> for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
