/*
 * Binds a layout whose LinearLayout root holds four required children: one TextView and three
 * ImageViews. inflate creates the views and forwards the root to bind. bind resolves the children
 * in a fixed order, throws on the first absent one, and otherwise builds the instance through the
 * private constructor with final, non-null fields.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetConstellationMuyuStyleFeatureBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final ImageView muyu1Img;

  @NonNull
  public final ImageView muyu2Img;

  @NonNull
  public final ImageView muyu3Img;

  @NonNull
  public static AppwidgetConstellationMuyuStyleFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetConstellationMuyuStyleFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attachment, if requested, happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_constellation_muyu_style_feature, parent, false);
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

  private AppwidgetConstellationMuyuStyleFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull ImageView muyu1Img, @NonNull ImageView muyu2Img,
      @NonNull ImageView muyu3Img) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.muyu1Img = muyu1Img;
    this.muyu2Img = muyu2Img;
    this.muyu3Img = muyu3Img;
  }

  @NonNull
  public static AppwidgetConstellationMuyuStyleFeatureBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Order is feature_title_tv, muyu_1_img, muyu_2_img, muyu_3_img. If muyu_2_img and
      // muyu_3_img are both absent, only muyu_2_img is reported.
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }
      // The three ImageViews are looked up separately, so each must carry its own distinct id in
      // the layout.
      ImageView muyu1Img = (ImageView) PinyinHelper.findChildViewById(R.id.muyu_1_img, rootView);
      if (muyu1Img == null) {
        id = R.id.muyu_1_img;
        break missingId;
      }
      ImageView muyu2Img = (ImageView) PinyinHelper.findChildViewById(R.id.muyu_2_img, rootView);
      if (muyu2Img == null) {
        id = R.id.muyu_2_img;
        break missingId;
      }
      ImageView muyu3Img = (ImageView) PinyinHelper.findChildViewById(R.id.muyu_3_img, rootView);
      if (muyu3Img == null) {
        id = R.id.muyu_3_img;
        break missingId;
      }
      // All four children resolved; the cast requires a LinearLayout root.
      return new AppwidgetConstellationMuyuStyleFeatureBinding((LinearLayout) rootView,
          featureTitleTv, muyu1Img, muyu2Img, muyu3Img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the first absent id's resource name, for example one ending in
    // id/muyu_1_img.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
