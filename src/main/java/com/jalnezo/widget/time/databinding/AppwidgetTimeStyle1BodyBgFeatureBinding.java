/*
 * Binds the appwidget_time_style_1_body_bg_feature layout, a LinearLayout with a feature title and
 * three image views, to non-null fields. inflate creates the tree and calls bind on its root. bind
 * resolves crease_img, feature_title_tv, grid_img and point_img in that order and constructs the
 * binding only when all four are found. Otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetTimeStyle1BodyBgFeatureBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three image fields and the title are final and are set only from bind, so each one is
   * non-null for the binding's lifetime.
   */
  @NonNull
  public final ImageView creaseImg;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final ImageView gridImg;

  @NonNull
  public final ImageView pointImg;

  @NonNull
  public static AppwidgetTimeStyle1BodyBgFeatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeStyle1BodyBgFeatureBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_time_style_1_body_bg_feature, parent, false);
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

  private AppwidgetTimeStyle1BodyBgFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView creaseImg, @NonNull TextView featureTitleTv, @NonNull ImageView gridImg,
      @NonNull ImageView pointImg) {
    this.rootView = rootView;
    this.creaseImg = creaseImg;
    this.featureTitleTv = featureTitleTv;
    this.gridImg = gridImg;
    this.pointImg = pointImg;
  }

  @NonNull
  public static AppwidgetTimeStyle1BodyBgFeatureBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: with both crease_img and point_img missing, the message names
      // crease_img because the block exits at the first failed check.
      id = R.id.crease_img;
      ImageView creaseImg = PinyinHelper.findChildViewById(id, rootView);
      if (creaseImg == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.grid_img;
      ImageView gridImg = PinyinHelper.findChildViewById(id, rootView);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.point_img;
      ImageView pointImg = PinyinHelper.findChildViewById(id, rootView);
      if (pointImg == null) {
        break missingId;
      }

      // The root is cast only after all four lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException, not with the missing-view message.
      return new AppwidgetTimeStyle1BodyBgFeatureBinding((LinearLayout) rootView, creaseImg,
          featureTitleTv, gridImg, pointImg);
    }
    // getResourceName converts the int id kept from the failed step into a package:type/entry
    // name, such as one ending in id/grid_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
