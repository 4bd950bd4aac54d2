/*
 * Inflates or binds the launch-app feature layout and keeps typed references to five views under a
 * LinearLayout root. The single-argument inflate delegates with no parent. The three-argument form
 * inflates without attaching, adds the root to the parent on request and then calls bind, which
 * does all the view lookups.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

/**
 * Holds the views of appwidget_quick_start_feature_launch_app: the picked app's icon with its
 * button, and the icon's colours offered as backgrounds.
 */
public final class AppwidgetQuickStartFeatureLaunchAppBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView apkIcon;

  @NonNull
  public final FrameLayout appListBtnLayout;

  @NonNull
  public final TextView bgColorTv;

  @NonNull
  public final LinearLayout colorsLayout;

  @NonNull
  public final LinearLayout tipLayout;

  /**
   * The constructor only stores references; it is private, so instances come from bind after every
   * view has been checked.
   */
  private AppwidgetQuickStartFeatureLaunchAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView apkIcon,
      @NonNull FrameLayout appListBtnLayout, @NonNull TextView bgColorTv, @NonNull LinearLayout colorsLayout,
      @NonNull LinearLayout tipLayout) {
    this.rootView = rootView;
    this.apkIcon = apkIcon;
    this.appListBtnLayout = appListBtnLayout;
    this.bgColorTv = bgColorTv;
    this.colorsLayout = colorsLayout;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartFeatureLaunchAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartFeatureLaunchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_quick_start_feature_launch_app, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartFeatureLaunchAppBinding bind(@NonNull View rootView) {
    int id = R.id.apk_icon;
    // Each view is looked up under the root by id, and the results are checked together only after
    // all five lookups.
    ImageView apkIcon = PinyinHelper.findViewByIdRecursive(id, rootView);
    FrameLayout appListBtnLayout = PinyinHelper.findViewByIdRecursive(R.id.app_list_btn_layout, rootView);
    TextView bgColorTv = PinyinHelper.findViewByIdRecursive(R.id.bg_color_tv, rootView);
    LinearLayout colorsLayout = PinyinHelper.findViewByIdRecursive(R.id.colors_layout, rootView);
    LinearLayout tipLayout = PinyinHelper.findViewByIdRecursive(R.id.tip_layout, rootView);
    // Any missing view fails the whole bind; the message names the layout but not which of the
    // five ids was absent.
    if (apkIcon == null || appListBtnLayout == null || bgColorTv == null || colorsLayout == null || tipLayout == null) {
      throw new NullPointerException("Missing required view in appwidget_quick_start_feature_launch_app");
    }
    // The root is cast here, so a root other than a LinearLayout throws ClassCastException before
    // the binding exists.
    return new AppwidgetQuickStartFeatureLaunchAppBinding((LinearLayout) rootView, apkIcon, appListBtnLayout,
        bgColorTv, colorsLayout, tipLayout);
  }
}
