/*
 * Binds a LinearLayout root to a title TextView, three MaterialButtons and the
 * MaterialButtonToggleGroup found by id among its children. inflate builds the tree from the
 * layout resource and passes it to bind, which looks the five children up in a fixed order and
 * either returns a binding with every field set or throws naming the first missing id. The buttons
 * and the group are separate fields, and nothing here links them to each other beyond their place
 * in the layout.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetPictureViewFeatureImgScaleBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton centerCropRb;

  @NonNull
  public final MaterialButton centerInsideRb;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final MaterialButton fitXyRb;

  @NonNull
  public final MaterialButtonToggleGroup scaleTypeToggleGroup;

  @NonNull
  public static AppwidgetPictureViewFeatureImgScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static AppwidgetPictureViewFeatureImgScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false even when attachToParent is true; the parent only
    // supplies layout parameters and addView attaches the root, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.appwidget_picture_view_feature_img_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AppwidgetPictureViewFeatureImgScaleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton centerCropRb, @NonNull MaterialButton centerInsideRb,
      @NonNull TextView featureTitleTv, @NonNull MaterialButton fitXyRb,
      @NonNull MaterialButtonToggleGroup scaleTypeToggleGroup) {
    this.rootView = rootView;
    this.centerCropRb = centerCropRb;
    this.centerInsideRb = centerInsideRb;
    this.featureTitleTv = featureTitleTv;
    this.fitXyRb = fitXyRb;
    this.scaleTypeToggleGroup = scaleTypeToggleGroup;
  }

  @NonNull
  public static AppwidgetPictureViewFeatureImgScaleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.center_crop_rb;
      MaterialButton centerCropRb = (MaterialButton) PinyinHelper.findChildViewById(id, rootView);
      if (centerCropRb == null) {
        break missingId;
      }

      id = R.id.center_inside_rb;
      MaterialButton centerInsideRb = (MaterialButton) PinyinHelper.findChildViewById(id, rootView);
      if (centerInsideRb == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.fit_xy_rb;
      MaterialButton fitXyRb = (MaterialButton) PinyinHelper.findChildViewById(id, rootView);
      if (fitXyRb == null) {
        break missingId;
      }

      id = R.id.scale_type_toggle_group;
      // The group is looked up by its own id like the buttons, so finding the buttons does not
      // depend on the group being found first.
      MaterialButtonToggleGroup scaleTypeToggleGroup =
          (MaterialButtonToggleGroup) PinyinHelper.findChildViewById(id, rootView);
      if (scaleTypeToggleGroup == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView must be a LinearLayout for this
      // cast.
      return new AppwidgetPictureViewFeatureImgScaleBinding((LinearLayout) rootView, centerCropRb,
          centerInsideRb, featureTitleTv, fitXyRb, scaleTypeToggleGroup);
    }
    // id holds the first id, in the order center_crop_rb, center_inside_rb, feature_title_tv,
    // fit_xy_rb, scale_type_toggle_group, whose lookup returned null; with feature_title_tv and
    // the group both missing, the message names feature_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
