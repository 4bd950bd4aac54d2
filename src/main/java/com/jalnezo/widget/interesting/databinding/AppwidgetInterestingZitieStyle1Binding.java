/*
 * Holds typed references to the views of the appwidget_interesting_zitie_style_1 layout, whose
 * root must be a RelativeLayout. The views include two row LinearLayouts and two numbered sets of
 * four ImageViews, tianzi1Img to tianzi4Img and zitie1BgImg to zitie4BgImg. The inflate overloads
 * inflate the layout and call bind. bind checks fourteen ids in alphabetical order and constructs
 * the holder only when all are non-null; otherwise it throws NullPointerException naming the first
 * id that failed. All fields are final, and getRoot returns the root given to bind.
 */
package com.jalnezo.widget.interesting.databinding;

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

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetInterestingZitieStyle1Binding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final LinearLayout oneRowLayout;

  /**
   * Set to the root view itself rather than resolved by id.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView square;

  /**
   * tianzi1Img to tianzi4Img are bound from tianzi_1_img through tianzi_4_img, one lookup each, in
   * numeric order.
   */
  @NonNull
  public final ImageView tianzi1Img;

  @NonNull
  public final ImageView tianzi2Img;

  @NonNull
  public final ImageView tianzi3Img;

  @NonNull
  public final ImageView tianzi4Img;

  @NonNull
  public final LinearLayout twoRowLayout;

  @NonNull
  public final FrameLayout wgtTopLayout;

  @NonNull
  public final RelativeLayout wgtViewLayout;

  /**
   * zitie1BgImg to zitie4BgImg come from zitie_1_bg_img through zitie_4_bg_img; these are the last
   * four checks in bind.
   */
  @NonNull
  public final ImageView zitie1BgImg;

  @NonNull
  public final ImageView zitie2BgImg;

  @NonNull
  public final ImageView zitie3BgImg;

  @NonNull
  public final ImageView zitie4BgImg;

  /**
   * Private, so instances exist only after bind has confirmed all fourteen views.
   */
  private AppwidgetInterestingZitieStyle1Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull LinearLayout oneRowLayout,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView square, @NonNull ImageView tianzi1Img,
      @NonNull ImageView tianzi2Img, @NonNull ImageView tianzi3Img, @NonNull ImageView tianzi4Img,
      @NonNull LinearLayout twoRowLayout, @NonNull FrameLayout wgtTopLayout,
      @NonNull RelativeLayout wgtViewLayout, @NonNull ImageView zitie1BgImg,
      @NonNull ImageView zitie2BgImg, @NonNull ImageView zitie3BgImg,
      @NonNull ImageView zitie4BgImg) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.oneRowLayout = oneRowLayout;
    this.parentLayout = parentLayout;
    this.square = square;
    this.tianzi1Img = tianzi1Img;
    this.tianzi2Img = tianzi2Img;
    this.tianzi3Img = tianzi3Img;
    this.tianzi4Img = tianzi4Img;
    this.twoRowLayout = twoRowLayout;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
    this.zitie1BgImg = zitie1BgImg;
    this.zitie2BgImg = zitie2BgImg;
    this.zitie3BgImg = zitie3BgImg;
    this.zitie4BgImg = zitie4BgImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingZitieStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingZitieStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching, whatever the caller asked. The parent, if any, only sets layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.appwidget_interesting_zitie_style_1, parent, false);
    // attachToParent true with a null parent makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingZitieStyle1Binding bind(@NonNull View rootView) {
    // Remembers the id of the current lookup, so the throw after the block reports the view that
    // was null.
    int id;
    // A null lookup breaks to the throw. With two_row_layout and zitie_2_bg_img both absent,
    // two_row_layout is checked first and named.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = PinyinHelper.findViewById(id, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.one_row_layout;
      LinearLayout oneRowLayout = PinyinHelper.findViewById(id, rootView);
      if (oneRowLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, and id is untouched; a non-RelativeLayout root throws
      // ClassCastException here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.square;
      ImageView square = PinyinHelper.findViewById(id, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.tianzi_1_img;
      ImageView tianzi1Img = PinyinHelper.findViewById(id, rootView);
      if (tianzi1Img == null) {
        break missingId;
      }

      id = R.id.tianzi_2_img;
      ImageView tianzi2Img = PinyinHelper.findViewById(id, rootView);
      if (tianzi2Img == null) {
        break missingId;
      }

      id = R.id.tianzi_3_img;
      ImageView tianzi3Img = PinyinHelper.findViewById(id, rootView);
      if (tianzi3Img == null) {
        break missingId;
      }

      id = R.id.tianzi_4_img;
      ImageView tianzi4Img = PinyinHelper.findViewById(id, rootView);
      if (tianzi4Img == null) {
        break missingId;
      }

      id = R.id.two_row_layout;
      LinearLayout twoRowLayout = PinyinHelper.findViewById(id, rootView);
      if (twoRowLayout == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = PinyinHelper.findViewById(id, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = PinyinHelper.findViewById(id, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      id = R.id.zitie_1_bg_img;
      ImageView zitie1BgImg = PinyinHelper.findViewById(id, rootView);
      if (zitie1BgImg == null) {
        break missingId;
      }

      id = R.id.zitie_2_bg_img;
      ImageView zitie2BgImg = PinyinHelper.findViewById(id, rootView);
      if (zitie2BgImg == null) {
        break missingId;
      }

      id = R.id.zitie_3_bg_img;
      ImageView zitie3BgImg = PinyinHelper.findViewById(id, rootView);
      if (zitie3BgImg == null) {
        break missingId;
      }

      id = R.id.zitie_4_bg_img;
      ImageView zitie4BgImg = PinyinHelper.findViewById(id, rootView);
      if (zitie4BgImg == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The root is cast again for rootView, so rootView
      // and parentLayout share one reference.
      return new AppwidgetInterestingZitieStyle1Binding((RelativeLayout) rootView, bgLayout,
          oneRowLayout, parentLayout, square, tianzi1Img, tianzi2Img, tianzi3Img, tianzi4Img,
          twoRowLayout, wgtTopLayout, wgtViewLayout, zitie1BgImg, zitie2BgImg, zitie3BgImg,
          zitie4BgImg);
    }
    // getResourceName converts the failed integer id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The holder is never returned partly bound; the exception carries the name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
