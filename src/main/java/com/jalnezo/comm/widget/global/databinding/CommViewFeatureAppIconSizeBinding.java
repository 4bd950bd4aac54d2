/*
 * Binds comm_view_feature_app_icon_size, which exposes a ControlSeekbar and two title TextViews, a
 * normal one and a vip one, under a LinearLayout root. inflate creates the tree and optionally
 * attaches it. bind then resolves the three children in a fixed order and either returns a fully
 * populated binding or throws NullPointerException for the first one it cannot find.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommViewFeatureAppIconSizeBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts whatever view carries app_icon_size_cs to ControlSeekbar, so a view of a different
   * type there throws ClassCastException.
   */
  @NonNull
  public final ControlSeekbar appIconSizeCs;

  @NonNull
  public final TextView featureTitleTvNormal;

  @NonNull
  public final TextView featureTitleTvVip;

  @NonNull
  public static CommViewFeatureAppIconSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams until the
    // caller adds the root to a container.
    @SuppressWarnings("unchecked")
    CommViewFeatureAppIconSizeBinding viewBinding = inflate(inflater, null, false);
    return viewBinding;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CommViewFeatureAppIconSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_app_icon_size, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; the root is appended as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private CommViewFeatureAppIconSizeBinding(@NonNull LinearLayout rootView,
      @NonNull ControlSeekbar appIconSizeCs, @NonNull TextView featureTitleTvNormal,
      @NonNull TextView featureTitleTvVip) {
    this.rootView = rootView;
    this.appIconSizeCs = appIconSizeCs;
    this.featureTitleTvNormal = featureTitleTvNormal;
    this.featureTitleTvVip = featureTitleTvVip;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CommViewFeatureAppIconSizeBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported: if app_icon_size_cs is found and both
    // title views are missing, only feature_title_tv_normal appears in the message.
    missingId: {
      id = R.id.app_icon_size_cs;
      ControlSeekbar appIconSizeCs = (ControlSeekbar) PinyinHelper.findChildView(id, rootView);
      if (appIconSizeCs == null) {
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

      // rootView is cast only here, after every child lookup has succeeded, so a missing child is
      // reported before a wrong root type.
      return new CommViewFeatureAppIconSizeBinding((LinearLayout) rootView, appIconSizeCs,
          featureTitleTvNormal, featureTitleTvVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
