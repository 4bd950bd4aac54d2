/*
 * Binds comm_feature_bluetooth_permission: a LinearLayout root with an entry_permission
 * FrameLayout and title and subtitle text views. bind resolves all three through
 * PinyinHelper.findChildViewById, so a returned binding never holds a null child.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommFeatureBluetoothPermissionBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout entryPermission;

  @NonNull
  public final TextView featureSubtitleTv;

  @NonNull
  public final TextView featureTitleTv;

  private CommFeatureBluetoothPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout entryPermission, @NonNull TextView featureSubtitleTv,
      @NonNull TextView featureTitleTv) {
    this.rootView = rootView;
    this.entryPermission = entryPermission;
    this.featureSubtitleTv = featureSubtitleTv;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommFeatureBluetoothPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommFeatureBluetoothPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root, which bind casts to LinearLayout; parent only
    // supplies layout params here and is added to by hand when attachToParent is true, which then
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.comm_feature_bluetooth_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommFeatureBluetoothPermissionBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's id, so a break reports that view.
    int id;
    // Checks entry_permission, then feature_subtitle_tv, then feature_title_tv; if the subtitle is
    // absent, the break leaves id at R.id.feature_subtitle_tv and the title is never looked up.
    missingId: {
      id = R.id.entry_permission;
      FrameLayout entryPermission = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
      if (entryPermission == null) {
        break missingId;
      }

      id = R.id.feature_subtitle_tv;
      TextView featureSubtitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureSubtitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is of some other type.
      return new CommFeatureBluetoothPermissionBinding((LinearLayout) rootView, entryPermission,
          featureSubtitleTv, featureTitleTv);
    }
    // For example, an absent entry view yields "Missing required view with ID: " plus a
    // package:id/entry_permission name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
