/*
 * Wraps an inflated grid-style layout whose root is a LinearLayout and exposes its title TextView
 * and fourteen ImageViews as public final fields. A caller either calls inflate, which inflates
 * the layout and passes the new view to bind, or calls bind directly on a view it already has.
 * bind looks up each child in a fixed order and builds the object only when every lookup returns
 * non-null. Otherwise it throws, naming the first missing ID. Fields are set once in the private
 * constructor and never reassigned.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetInterestingViewFeatureZitieGridStyleBinding implements BindingRoot {
  /**
   * Root view, returned as is by getRoot; bind gets it by casting the view it is given, so it is
   * the same object the caller passed in.
   */
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so a layout lacking it is reported before any missing image.
   */
  public final TextView featureTitleTv;

  /**
   * Images come in pairs of an image and a Vip image for indices 0 to 5, while index 6 has only
   * style6Img and no Vip field.
   */
  public final ImageView style0Img;

  public final ImageView style0VipImg;

  public final ImageView style1Img;

  public final ImageView style1VipImg;

  public final ImageView style2Img;

  public final ImageView style2VipImg;

  public final ImageView style3Img;

  public final ImageView style3VipImg;

  public final ImageView style4Img;

  public final ImageView style4VipImg;

  public final ImageView style5Img;

  public final ImageView style5VipImg;

  public final ImageView style6Img;

  /**
   * Private so that instances come only from bind, which passes the constructor a non-null value
   * for every view.
   */
  private AppwidgetInterestingViewFeatureZitieGridStyleBinding(LinearLayout rootView,
      TextView featureTitleTv, ImageView style0Img, ImageView style0VipImg, ImageView style1Img,
      ImageView style1VipImg, ImageView style2Img, ImageView style2VipImg, ImageView style3Img,
      ImageView style3VipImg, ImageView style4Img, ImageView style4VipImg, ImageView style5Img,
      ImageView style5VipImg, ImageView style6Img) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.style0Img = style0Img;
    this.style0VipImg = style0VipImg;
    this.style1Img = style1Img;
    this.style1VipImg = style1VipImg;
    this.style2Img = style2Img;
    this.style2VipImg = style2VipImg;
    this.style3Img = style3Img;
    this.style3VipImg = style3VipImg;
    this.style4Img = style4Img;
    this.style4VipImg = style4VipImg;
    this.style5Img = style5Img;
    this.style5VipImg = style5VipImg;
    this.style6Img = style6Img;
  }

  /**
   * Returns the stored root rather than doing a new lookup or inflation.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetInterestingViewFeatureZitieGridStyleBinding inflate(
      LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because addView is called on it
   * directly.
   */
  public static AppwidgetInterestingViewFeatureZitieGridStyleBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it can supply layout
    // parameters; attaching happens separately through addView below.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_zitie_grid_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetInterestingViewFeatureZitieGridStyleBinding bind(View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID of the
    // lookup that failed.
    int id;
    // Each break jumps past the return to the throw below, so the return runs only when all
    // fifteen lookups succeed.
    missingId: {
      // id is set before each lookup. If style_2_img is absent, the break happens while id equals
      // R.id.style_2_img, the message names that ID, and the views already found are dropped.
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.style_0_img;
      // A view found under this ID but of another type fails this cast with ClassCastException
      // instead of the missing-view message.
      ImageView style0Img = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (style0Img == null) {
        break missingId;
      }

      id = R.id.style_0_vip_img;
      ImageView style0VipImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (style0VipImg == null) {
        break missingId;
      }

      id = R.id.style_1_img;
      ImageView style1Img = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (style1Img == null) {
        break missingId;
      }

      id = R.id.style_1_vip_img;
      ImageView style1VipImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (style1VipImg == null) {
        break missingId;
      }

      id = R.id.style_2_img;
      ImageView style2Img = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (style2Img == null) {
        break missingId;
      }

      id = R.id.style_2_vip_img;
      ImageView style2VipImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (style2VipImg == null) {
        break missingId;
      }

      id = R.id.style_3_img;
      ImageView style3Img = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (style3Img == null) {
        break missingId;
      }

      id = R.id.style_3_vip_img;
      ImageView style3VipImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (style3VipImg == null) {
        break missingId;
      }

      id = R.id.style_4_img;
      ImageView style4Img = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (style4Img == null) {
        break missingId;
      }

      id = R.id.style_4_vip_img;
      ImageView style4VipImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (style4VipImg == null) {
        break missingId;
      }

      id = R.id.style_5_img;
      ImageView style5Img = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (style5Img == null) {
        break missingId;
      }

      id = R.id.style_5_vip_img;
      ImageView style5VipImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (style5VipImg == null) {
        break missingId;
      }

      id = R.id.style_6_img;
      ImageView style6Img = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (style6Img == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a missing child is
      // reported before a wrong root type.
      return new AppwidgetInterestingViewFeatureZitieGridStyleBinding((LinearLayout) rootView, featureTitleTv,
          style0Img, style0VipImg, style1Img, style1VipImg, style2Img, style2VipImg, style3Img,
          style3VipImg, style4Img, style4VipImg, style5Img, style5VipImg, style6Img);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException, since no
    // dedicated exception type is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
