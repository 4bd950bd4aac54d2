/*
 * Binds the comm_view_feature_template_launch layout to seven required children: two ImageViews,
 * four TextViews and a nested LinearLayout. Both inflate paths end in bind, which looks up the ids
 * in the order the fields are declared. bind returns an instance only when every lookup is
 * non-null; the first null stops the sequence and raises a NullPointerException carrying that id's
 * resource name. The public final fields are set once by the private constructor.
 */
package com.jalnezo.comm.widget.global.databinding;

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

public final class CommViewFeatureTemplateLaunchBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView apkIcon;

  @NonNull
  public final TextView apkLabel;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView normalFeatureTitleTv;

  @NonNull
  public final TextView selectAction;

  @NonNull
  public final TextView vipFeatureTitleTv;

  @NonNull
  public final LinearLayout wrapApk;

  private CommViewFeatureTemplateLaunchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView apkIcon, @NonNull TextView apkLabel, @NonNull ImageView clear,
      @NonNull TextView normalFeatureTitleTv, @NonNull TextView selectAction,
      @NonNull TextView vipFeatureTitleTv, @NonNull LinearLayout wrapApk) {
    this.rootView = rootView;
    this.apkIcon = apkIcon;
    this.apkLabel = apkLabel;
    this.clear = clear;
    this.normalFeatureTitleTv = normalFeatureTitleTv;
    this.selectAction = selectAction;
    this.vipFeatureTitleTv = vipFeatureTitleTv;
    this.wrapApk = wrapApk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureTemplateLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureTemplateLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment happens afterwards through
    // addView. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_view_feature_template_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureTemplateLaunchBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // For example, if apk_icon, apk_label and clear are found but normal_feature_title_tv is null,
    // then select_action, vip_feature_title_tv and wrap_apk are never looked up, and the message
    // names normal_feature_title_tv.
    missingId: {
      id = R.id.apk_icon;
      ImageView apkIcon = PinyinHelper.findViewById(R.id.apk_icon, rootView);
      if (apkIcon == null) {
        break missingId;
      }

      id = R.id.apk_label;
      TextView apkLabel = PinyinHelper.findViewById(R.id.apk_label, rootView);
      if (apkLabel == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = PinyinHelper.findViewById(R.id.clear, rootView);
      if (clear == null) {
        break missingId;
      }

      id = R.id.normal_feature_title_tv;
      TextView normalFeatureTitleTv = PinyinHelper.findViewById(R.id.normal_feature_title_tv, rootView);
      if (normalFeatureTitleTv == null) {
        break missingId;
      }

      id = R.id.select_action;
      TextView selectAction = PinyinHelper.findViewById(R.id.select_action, rootView);
      if (selectAction == null) {
        break missingId;
      }

      id = R.id.vip_feature_title_tv;
      TextView vipFeatureTitleTv = PinyinHelper.findViewById(R.id.vip_feature_title_tv, rootView);
      if (vipFeatureTitleTv == null) {
        break missingId;
      }

      id = R.id.wrap_apk;
      LinearLayout wrapApk = PinyinHelper.findViewById(R.id.wrap_apk, rootView);
      if (wrapApk == null) {
        break missingId;
      }

      // apkIcon and clear are both ImageViews and four of the arguments are TextViews, so the
      // arguments must follow the constructor's parameter order for each field to get the right
      // view. rootView must be a LinearLayout, or the cast throws.
      return new CommViewFeatureTemplateLaunchBinding((LinearLayout) rootView, apkIcon, apkLabel,
          clear, normalFeatureTitleTv, selectAction, vipFeatureTitleTv, wrapApk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
