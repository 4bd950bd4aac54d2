/*
 * Binds comm_view_feature_bg_picture. Under a LinearLayout root it groups the LinearLayouts
 * built_img_layout and picture_img_layout, a RecyclerView, a blur ControlSeekbar and four
 * TextViews: a title and a blur title, each in a normal and a vip form. inflate creates the tree
 * from the layout and may attach it to a parent. bind then resolves all eight children in
 * declaration order. Any child that cannot be found ends bind with a NullPointerException naming
 * its id, so every public field of a returned binding is non-null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommViewFeatureBgPictureBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout builtImgLayout;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView featureTitleTvVip;

  @NonNull
  public final LinearLayout pictureImgLayout;

  /**
   * bind only finds this view and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind casts the view with id seekbar_blur to ControlSeekbar; a view of another type under that
   * id throws ClassCastException.
   */
  @NonNull
  public final ControlSeekbar seekbarBlur;

  @NonNull
  public final TextView titleBlur;

  @NonNull
  public final TextView titleBlurVip;

  @NonNull
  public static CommViewFeatureBgPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the root.
    @SuppressWarnings("unchecked")
    CommViewFeatureBgPictureBinding viewBinding = inflate(inflater, null, false);
    return viewBinding;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CommViewFeatureBgPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_bg_picture, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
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

  private CommViewFeatureBgPictureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout builtImgLayout, @NonNull TextView featureTitleTv,
      @NonNull TextView featureTitleTvVip, @NonNull LinearLayout pictureImgLayout,
      @NonNull RecyclerView recyclerView, @NonNull ControlSeekbar seekbarBlur,
      @NonNull TextView titleBlur, @NonNull TextView titleBlurVip) {
    this.rootView = rootView;
    this.builtImgLayout = builtImgLayout;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
    this.pictureImgLayout = pictureImgLayout;
    this.recyclerView = recyclerView;
    this.seekbarBlur = seekbarBlur;
    this.titleBlur = titleBlur;
    this.titleBlurVip = titleBlurVip;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CommViewFeatureBgPictureBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share one exit, so id records which lookup broke out; the views after it
    // are not looked up.
    missingId: {
      id = R.id.built_img_layout;
      LinearLayout builtImgLayout = (LinearLayout) PinyinHelper.findChildView(id, rootView);
      if (builtImgLayout == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildView(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_vip;
      TextView featureTitleTvVip = (TextView) PinyinHelper.findChildView(id, rootView);
      if (featureTitleTvVip == null) {
        break missingId;
      }

      id = R.id.picture_img_layout;
      LinearLayout pictureImgLayout = (LinearLayout) PinyinHelper.findChildView(id, rootView);
      if (pictureImgLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) PinyinHelper.findChildView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // Example: if every view up to recycler_view is found but seekbar_blur is not, id is
      // R.id.seekbar_blur, and title_blur and title_blur_vip are never searched.
      id = R.id.seekbar_blur;
      ControlSeekbar seekbarBlur = (ControlSeekbar) PinyinHelper.findChildView(id, rootView);
      if (seekbarBlur == null) {
        break missingId;
      }

      id = R.id.title_blur;
      TextView titleBlur = (TextView) PinyinHelper.findChildView(id, rootView);
      if (titleBlur == null) {
        break missingId;
      }

      id = R.id.title_blur_vip;
      TextView titleBlurVip = (TextView) PinyinHelper.findChildView(id, rootView);
      if (titleBlurVip == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast happens only now, so a wrong root type surfaces
      // as ClassCastException only after the children are checked.
      return new CommViewFeatureBgPictureBinding((LinearLayout) rootView, builtImgLayout,
          featureTitleTv, featureTitleTvVip, pictureImgLayout, recyclerView, seekbarBlur, titleBlur,
          titleBlurVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
