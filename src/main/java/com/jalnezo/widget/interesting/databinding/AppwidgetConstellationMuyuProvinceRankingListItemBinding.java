/*
 * Wraps a row layout whose LinearLayout root must contain five children: four TextViews and one
 * ImageView. inflate produces the row and forwards it to bind, or bind can be given a row built
 * elsewhere. bind resolves the children in a fixed order and throws on the first absent one.
 * Otherwise it passes them to the private constructor, so every field of a returned instance is
 * set and final.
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

public final class AppwidgetConstellationMuyuProvinceRankingListItemBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView curTv;

  @NonNull
  public final TextView gopngdeTv;

  @NonNull
  public final ImageView numImg;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView provinceName;

  @NonNull
  public static AppwidgetConstellationMuyuProvinceRankingListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: parent null, attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetConstellationMuyuProvinceRankingListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // For a row, pass the parent for layout params but leave attachToParent false. The false here
    // keeps the returned view as the row's LinearLayout root.
    View root = inflater.inflate(R.layout.appwidget_constellation_muyu_province_ranking_list_item, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AppwidgetConstellationMuyuProvinceRankingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView curTv, @NonNull TextView gopngdeTv, @NonNull ImageView numImg,
      @NonNull TextView numTv, @NonNull TextView provinceName) {
    this.rootView = rootView;
    this.curTv = curTv;
    this.gopngdeTv = gopngdeTv;
    this.numImg = numImg;
    this.numTv = numTv;
    this.provinceName = provinceName;
  }

  @NonNull
  public static AppwidgetConstellationMuyuProvinceRankingListItemBinding bind(
      @NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Order is cur_tv, gopngde_tv, num_img, num_tv, province_name. With num_img and
      // province_name both absent, the error names num_img, since the break on num_img ends the
      // block before province_name is checked.
      TextView curTv = (TextView) PinyinHelper.findChildViewById(R.id.cur_tv, rootView);
      if (curTv == null) {
        id = R.id.cur_tv;
        break missingId;
      }
      TextView gopngdeTv = (TextView) PinyinHelper.findChildViewById(R.id.gopngde_tv, rootView);
      if (gopngdeTv == null) {
        id = R.id.gopngde_tv;
        break missingId;
      }
      // The only ImageView in the row; a view with this id of another class causes a
      // ClassCastException at this cast.
      ImageView numImg = (ImageView) PinyinHelper.findChildViewById(R.id.num_img, rootView);
      if (numImg == null) {
        id = R.id.num_img;
        break missingId;
      }
      TextView numTv = (TextView) PinyinHelper.findChildViewById(R.id.num_tv, rootView);
      if (numTv == null) {
        id = R.id.num_tv;
        break missingId;
      }
      TextView provinceName = (TextView) PinyinHelper.findChildViewById(R.id.province_name, rootView);
      if (provinceName == null) {
        id = R.id.province_name;
        break missingId;
      }
      // Runs only after all five lookups succeed; the root must be a LinearLayout for the cast.
      return new AppwidgetConstellationMuyuProvinceRankingListItemBinding((LinearLayout) rootView,
          curTv, gopngdeTv, numImg, numTv, provinceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first absent view by resource name, so the exception tells which id the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
