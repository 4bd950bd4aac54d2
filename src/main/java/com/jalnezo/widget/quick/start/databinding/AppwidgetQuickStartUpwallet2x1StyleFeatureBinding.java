/*
 * Binds a feature-settings layout with a LinearLayout root: a title TextView, a GridLayout and
 * five included sub-layouts. Each sub-layout is held as its own binding object rather than as a
 * plain view. bind checks the title and the grid first. For each include, it then finds the
 * included root view and hands it to the matching child binding's bind, so one call yields a small
 * tree of bindings. inflate builds the layout from its resource and defers to bind. A missing view
 * at this level makes bind throw instead of returning.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetQuickStartUpwallet2x1StyleFeatureBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final GridLayout gridLayout;

  /**
   * These fields hold child bindings, not views; each was built by passing the view found under
   * its wechat_img ID to that class's bind.
   */
  @NonNull
  public final AppwidgetQuickStartUpwallet2x11Binding wechatImg1;

  @NonNull
  public final AppwidgetQuickStartUpwallet2x12Binding wechatImg2;

  @NonNull
  public final AppwidgetQuickStartUpwallet2x13Binding wechatImg3;

  @NonNull
  public final AppwidgetQuickStartUpwallet2x14Binding wechatImg4;

  /**
   * Built by AppwidgetQuickStartUpwallet2x15Binding.bind on the wechat_img_5 view, so that view
   * must itself be a RelativeLayout that holds the 2x15 children.
   */
  @NonNull
  public final AppwidgetQuickStartUpwallet2x15Binding wechatImg5;

  private AppwidgetQuickStartUpwallet2x1StyleFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull GridLayout gridLayout,
      @NonNull AppwidgetQuickStartUpwallet2x11Binding wechatImg1,
      @NonNull AppwidgetQuickStartUpwallet2x12Binding wechatImg2,
      @NonNull AppwidgetQuickStartUpwallet2x13Binding wechatImg3,
      @NonNull AppwidgetQuickStartUpwallet2x14Binding wechatImg4,
      @NonNull AppwidgetQuickStartUpwallet2x15Binding wechatImg5) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.gridLayout = gridLayout;
    this.wechatImg1 = wechatImg1;
    this.wechatImg2 = wechatImg2;
    this.wechatImg3 = wechatImg3;
    this.wechatImg4 = wechatImg4;
    this.wechatImg5 = wechatImg5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartUpwallet2x1StyleFeatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartUpwallet2x1StyleFeatureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_quick_start_upwallet_2x1_style_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartUpwallet2x1StyleFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. id is set before each
    // lookup, so after a break it names the first view not found.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      GridLayout gridLayout = (GridLayout) PinyinHelper.findViewByIdRecursive(R.id.grid_layout, rootView);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.wechat_img_1;
      // The include is fetched as a plain View because only its root is needed here; its concrete
      // type is left to the child binding.
      View wechatImg1 = PinyinHelper.findViewByIdRecursive(R.id.wechat_img_1, rootView);
      if (wechatImg1 == null) {
        break missingId;
      }
      // The null check runs before delegating, so a missing include is reported under wechat_img_1
      // and not under some ID from inside the included layout.
      AppwidgetQuickStartUpwallet2x11Binding binding_wechatImg1 = AppwidgetQuickStartUpwallet2x11Binding.bind(wechatImg1);

      id = R.id.wechat_img_2;
      View wechatImg2 = PinyinHelper.findViewByIdRecursive(R.id.wechat_img_2, rootView);
      if (wechatImg2 == null) {
        break missingId;
      }
      AppwidgetQuickStartUpwallet2x12Binding binding_wechatImg2 = AppwidgetQuickStartUpwallet2x12Binding.bind(wechatImg2);

      id = R.id.wechat_img_3;
      View wechatImg3 = PinyinHelper.findViewByIdRecursive(R.id.wechat_img_3, rootView);
      if (wechatImg3 == null) {
        break missingId;
      }
      AppwidgetQuickStartUpwallet2x13Binding binding_wechatImg3 = AppwidgetQuickStartUpwallet2x13Binding.bind(wechatImg3);

      id = R.id.wechat_img_4;
      View wechatImg4 = PinyinHelper.findViewByIdRecursive(R.id.wechat_img_4, rootView);
      if (wechatImg4 == null) {
        break missingId;
      }
      AppwidgetQuickStartUpwallet2x14Binding binding_wechatImg4 = AppwidgetQuickStartUpwallet2x14Binding.bind(wechatImg4);

      id = R.id.wechat_img_5;
      View wechatImg5 = PinyinHelper.findViewByIdRecursive(R.id.wechat_img_5, rootView);
      if (wechatImg5 == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children,
      // AppwidgetQuickStartUpwallet2x15Binding.bind throws its own NullPointerException naming
      // that inner ID. That exception leaves this method unchanged.
      AppwidgetQuickStartUpwallet2x15Binding binding_wechatImg5 = AppwidgetQuickStartUpwallet2x15Binding.bind(wechatImg5);

      // rootView is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // surfaces as a ClassCastException rather than the missing-view error.
      return new AppwidgetQuickStartUpwallet2x1StyleFeatureBinding((LinearLayout) rootView,
          featureTitleTv, gridLayout, binding_wechatImg1, binding_wechatImg2, binding_wechatImg3,
          binding_wechatImg4, binding_wechatImg5);
    }
    // getResourceName turns the recorded numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
