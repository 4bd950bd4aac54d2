/*
 * Binds the layout comm_view_feature_android_square_gravity: inflate creates the view tree,
 * optionally attaches it to a parent, and passes the root to bind. bind looks up six required
 * children by id and stores them in public final fields. Lookup stops at the first child that
 * cannot be found and throws, so a returned binding has every field set. The root must be a
 * LinearLayout, and getRoot returns it to meet the BindingRoot contract.
 */
package com.jalnezo.comm.widget.global.databinding;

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

public final class CommViewFeatureAndroidSquareGravityBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton androidBottomRightRb;

  @NonNull
  public final RadioButton androidCenterRb;

  @NonNull
  public final RadioGroup androidSquareGravityToggleGroup;

  @NonNull
  public final RadioButton androidTopLetRb;

  @NonNull
  public final TextView featureTitleTvNormal;

  @NonNull
  public final TextView featureTitleTvVip;

  @NonNull
  public static CommViewFeatureAndroidSquareGravityBinding inflate(
      @NonNull LayoutInflater inflater) {
    @SuppressWarnings("unchecked")
    CommViewFeatureAndroidSquareGravityBinding viewBinding = inflate(inflater, null, false);
    return viewBinding;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CommViewFeatureAndroidSquareGravityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_android_square_gravity, parent, false);
    // Adds the root as the parent's last child; parent must be non-null here, or addView throws
    // NullPointerException.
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

  private CommViewFeatureAndroidSquareGravityBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton androidBottomRightRb, @NonNull RadioButton androidCenterRb,
      @NonNull RadioGroup androidSquareGravityToggleGroup, @NonNull RadioButton androidTopLetRb,
      @NonNull TextView featureTitleTvNormal, @NonNull TextView featureTitleTvVip) {
    this.rootView = rootView;
    this.androidBottomRightRb = androidBottomRightRb;
    this.androidCenterRb = androidCenterRb;
    this.androidSquareGravityToggleGroup = androidSquareGravityToggleGroup;
    this.androidTopLetRb = androidTopLetRb;
    this.featureTitleTvNormal = featureTitleTvNormal;
    this.featureTitleTvVip = featureTitleTvVip;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CommViewFeatureAndroidSquareGravityBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so after a break it names the child that was
    // missing; the ids after it are never tried.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the block returns
    // only when all six children are found.
    missingId: {
      id = R.id.android_bottom_right_rb;
      RadioButton androidBottomRightRb = (RadioButton) PinyinHelper.findChildView(id, rootView);
      if (androidBottomRightRb == null) {
        break missingId;
      }

      id = R.id.android_center_rb;
      RadioButton androidCenterRb = (RadioButton) PinyinHelper.findChildView(id, rootView);
      if (androidCenterRb == null) {
        break missingId;
      }

      id = R.id.android_square_gravity_toggle_group;
      RadioGroup androidSquareGravityToggleGroup = (RadioGroup) PinyinHelper.findChildView(id, rootView);
      if (androidSquareGravityToggleGroup == null) {
        break missingId;
      }

      id = R.id.android_top_let_rb;
      RadioButton androidTopLetRb = (RadioButton) PinyinHelper.findChildView(id, rootView);
      if (androidTopLetRb == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_normal;
      TextView featureTitleTvNormal = (TextView) PinyinHelper.findChildView(id, rootView);
      if (featureTitleTvNormal == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_vip;
      TextView featureTitleTvVip = (TextView) PinyinHelper.findChildView(id, rootView);
      if (featureTitleTvVip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new CommViewFeatureAndroidSquareGravityBinding((LinearLayout) rootView,
          androidBottomRightRb, androidCenterRb, androidSquareGravityToggleGroup, androidTopLetRb,
          featureTitleTvNormal, featureTitleTvVip);
    }
    // Example: if android_center_rb is absent, id still equals R.id.android_center_rb, and the
    // message ends with that id's full resource name, of the form package:id/android_center_rb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
