/*
 * Binds a LinearLayout-rooted layout that holds a title, a grid and five included sub-layouts,
 * each wrapped by its own binding class. bind looks up the title and the grid, then finds each
 * included view by id and passes it to that binding's bind before going to the next id. The result
 * is one holder whose fields reach every view of the five sub-layouts. A missing outer id is
 * reported through the shared error path, while a sub-binding's bind reports its own missing ids.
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

public final class AppwidgetQuickStartWechat2x1StyleFeatureBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final GridLayout gridLayout;

  /**
   * Built by calling that binding class's bind on the view found under id wechat_img_1. The other
   * four binding fields follow the same pattern with their own ids.
   */
  @NonNull
  public final AppwidgetQuickStartWechat2x11Binding wechatImg1;

  @NonNull
  public final AppwidgetQuickStartWechat2x12Binding wechatImg2;

  @NonNull
  public final AppwidgetQuickStartWechat2x13Binding wechatImg3;

  @NonNull
  public final AppwidgetQuickStartWechat2x14Binding wechatImg4;

  @NonNull
  public final AppwidgetQuickStartWechat2x15Binding wechatImg5;

  private AppwidgetQuickStartWechat2x1StyleFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull GridLayout gridLayout,
      @NonNull AppwidgetQuickStartWechat2x11Binding wechatImg1,
      @NonNull AppwidgetQuickStartWechat2x12Binding wechatImg2,
      @NonNull AppwidgetQuickStartWechat2x13Binding wechatImg3,
      @NonNull AppwidgetQuickStartWechat2x14Binding wechatImg4,
      @NonNull AppwidgetQuickStartWechat2x15Binding wechatImg5) {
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
  public static AppwidgetQuickStartWechat2x1StyleFeatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartWechat2x1StyleFeatureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the LinearLayout root. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.appwidget_quick_start_wechat_2x1_style_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartWechat2x1StyleFeatureBinding bind(@NonNull View rootView) {
    // Only ever holds outer ids; failures inside a nested bind do not pass through this variable.
    int id;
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
      // Kept as a plain View because its own binding class casts the pieces it needs.
      View wechatImg1 = PinyinHelper.findViewByIdRecursive(R.id.wechat_img_1, rootView);
      if (wechatImg1 == null) {
        break missingId;
      }
      // Runs before wechat_img_2 is looked up. If this sub-layout lacks one of its views, the
      // nested bind's exception surfaces first, even when later outer ids are also missing.
      AppwidgetQuickStartWechat2x11Binding binding_wechatImg1 = AppwidgetQuickStartWechat2x11Binding.bind(wechatImg1);

      id = R.id.wechat_img_2;
      View wechatImg2 = PinyinHelper.findViewByIdRecursive(R.id.wechat_img_2, rootView);
      if (wechatImg2 == null) {
        break missingId;
      }
      AppwidgetQuickStartWechat2x12Binding binding_wechatImg2 = AppwidgetQuickStartWechat2x12Binding.bind(wechatImg2);

      id = R.id.wechat_img_3;
      View wechatImg3 = PinyinHelper.findViewByIdRecursive(R.id.wechat_img_3, rootView);
      if (wechatImg3 == null) {
        break missingId;
      }
      AppwidgetQuickStartWechat2x13Binding binding_wechatImg3 = AppwidgetQuickStartWechat2x13Binding.bind(wechatImg3);

      id = R.id.wechat_img_4;
      View wechatImg4 = PinyinHelper.findViewByIdRecursive(R.id.wechat_img_4, rootView);
      if (wechatImg4 == null) {
        break missingId;
      }
      AppwidgetQuickStartWechat2x14Binding binding_wechatImg4 = AppwidgetQuickStartWechat2x14Binding.bind(wechatImg4);

      id = R.id.wechat_img_5;
      View wechatImg5 = PinyinHelper.findViewByIdRecursive(R.id.wechat_img_5, rootView);
      if (wechatImg5 == null) {
        break missingId;
      }
      AppwidgetQuickStartWechat2x15Binding binding_wechatImg5 = AppwidgetQuickStartWechat2x15Binding.bind(wechatImg5);

      // The root is cast to LinearLayout here, after all lookups, so a root of another type fails
      // only at this point.
      return new AppwidgetQuickStartWechat2x1StyleFeatureBinding((LinearLayout) rootView,
          featureTitleTv, gridLayout, binding_wechatImg1, binding_wechatImg2, binding_wechatImg3,
          binding_wechatImg4, binding_wechatImg5);
    }
    // Reached only by a break in this method. For example, if wechat_img_3 is absent, id holds
    // wechat_img_3 and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
