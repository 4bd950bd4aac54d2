/*
 * Gives typed access to the appwidget_picture_view_feature_new_img_scale layout: a LinearLayout
 * root with a title TextView, a RadioGroup scale_type_toggle_group and the two RadioButtons
 * center_crop_rb and fit_center_rb. NewImageScaleFeature uses scaleTypeToggleGroup, checking one
 * of those two button ids from the stored picture scale and listening for changes. Inflation
 * always ends in bind, which resolves the four children by id and throws a NullPointerException
 * naming the first one absent.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetPictureViewFeatureNewImgScaleBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton centerCropRb;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioButton fitCenterRb;

  @NonNull
  public final RadioGroup scaleTypeToggleGroup;

  private AppwidgetPictureViewFeatureNewImgScaleBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton centerCropRb, @NonNull TextView featureTitleTv,
      @NonNull RadioButton fitCenterRb, @NonNull RadioGroup scaleTypeToggleGroup) {
    this.rootView = rootView;
    this.centerCropRb = centerCropRb;
    this.featureTitleTv = featureTitleTv;
    this.fitCenterRb = fitCenterRb;
    this.scaleTypeToggleGroup = scaleTypeToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetPictureViewFeatureNewImgScaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetPictureViewFeatureNewImgScaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root for bind instead of the
    // parent. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_picture_view_feature_new_img_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetPictureViewFeatureNewImgScaleBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view just searched.
      // Lookups run in field order, so if several views are missing only the first, such as
      // center_crop_rb, is reported.
      id = R.id.center_crop_rb;
      RadioButton centerCropRb = (RadioButton) PinyinHelper.findChildView(R.id.center_crop_rb, rootView);
      if (centerCropRb == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildView(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.fit_center_rb;
      RadioButton fitCenterRb = (RadioButton) PinyinHelper.findChildView(R.id.fit_center_rb, rootView);
      if (fitCenterRb == null) {
        break missingId;
      }

      id = R.id.scale_type_toggle_group;
      RadioGroup scaleTypeToggleGroup = (RadioGroup) PinyinHelper.findChildView(R.id.scale_type_toggle_group, rootView);
      if (scaleTypeToggleGroup == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new AppwidgetPictureViewFeatureNewImgScaleBinding((LinearLayout) rootView, centerCropRb,
          featureTitleTv, fitCenterRb, scaleTypeToggleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
