/*
 * Gives typed access to the launch setting layout: a LinearLayout root with seven required
 * children, namely an apk icon, an apk label, a clear ImageView, a title, select_action and tip_tv
 * TextViews, and a wrap_apk LinearLayout. Both inflate overloads inflate comm_view_feature_launch
 * and pass the root to bind. bind resolves the seven children one by one in declaration order and
 * constructs the holder only after every lookup succeeds. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing view.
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

public final class CommViewFeatureLaunchBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView apkIcon;

  @NonNull
  public final TextView apkLabel;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView featureTitleTv;

  /**
   * select_action is cast to TextView in bind, so the layout element with this id must be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView selectAction;

  @NonNull
  public final TextView tipTv;

  /**
   * wrap_apk is a LinearLayout container. The cast in bind requires that exact class or a
   * subclass.
   */
  @NonNull
  public final LinearLayout wrapApk;

  @NonNull
  public static CommViewFeatureLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent. The caller must attach the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_launch, parent, false);
    // Inflating with attachment off and then adding the view by hand keeps the returned value
    // equal to the layout root, which bind casts to LinearLayout.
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

  private CommViewFeatureLaunchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView apkIcon, @NonNull TextView apkLabel, @NonNull ImageView clear,
      @NonNull TextView featureTitleTv, @NonNull TextView selectAction, @NonNull TextView tipTv,
      @NonNull LinearLayout wrapApk) {
    this.rootView = rootView;
    this.apkIcon = apkIcon;
    this.apkLabel = apkLabel;
    this.clear = clear;
    this.featureTitleTv = featureTitleTv;
    this.selectAction = selectAction;
    this.tipTv = tipTv;
    this.wrapApk = wrapApk;
  }

  @NonNull
  public static CommViewFeatureLaunchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.apk_icon;
      ImageView apkIcon = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (apkIcon == null) {
        break missingId;
      }

      id = R.id.apk_label;
      TextView apkLabel = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (apkLabel == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (clear == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // Fifth lookup. It runs only if apk_icon, apk_label, clear and feature_title_tv were all
      // found, so a miss here reports select_action even if tip_tv and wrap_apk are missing too.
      id = R.id.select_action;
      TextView selectAction = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (selectAction == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.wrap_apk;
      LinearLayout wrapApk = (LinearLayout) PinyinHelper.findChildViewById(id, rootView);
      if (wrapApk == null) {
        break missingId;
      }

      // All seven references are non-null when the constructor runs. Callers therefore need no
      // null checks on the public fields.
      return new CommViewFeatureLaunchBinding((LinearLayout) rootView, apkIcon, apkLabel, clear,
          featureTitleTv, selectAction, tipTv, wrapApk);
    }
    // getResourceName turns the int id into a "package:id/name" string. For example, a missing
    // wrap_apk yields a message ending in ":id/wrap_apk".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
