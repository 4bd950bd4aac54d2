/*
 * Exposes the app shape option block: a LinearLayout root with a RadioGroup, two title texts
 * (normal and vip) and six numbered shape radio buttons. inflate loads the layout and hands the
 * root to bind, which resolves all nine children by id in field order. The holder is constructed
 * only if every lookup returns a view. Because the constructor is private and only bind calls it,
 * every instance carries all nine views; a layout lacking one cannot be bound and instead throws a
 * NullPointerException naming that id.
 */
package com.jalnezo.widget.app.box.databinding;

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

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetAppBoxViewFeatureAppShapeBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup appShapeToggleGroup;

  /**
   * Both title views are required by bind, so the layout must declare both the normal and the vip
   * id.
   */
  @NonNull
  public final TextView featureTitleTvNormal;

  @NonNull
  public final TextView featureTitleTvVip;

  /**
   * The buttons are numbered 1 to 6 in both field name and id, and bind looks them up in that
   * ascending order.
   */
  @NonNull
  public final RadioButton shape1Rb;

  @NonNull
  public final RadioButton shape2Rb;

  @NonNull
  public final RadioButton shape3Rb;

  @NonNull
  public final RadioButton shape4Rb;

  @NonNull
  public final RadioButton shape5Rb;

  @NonNull
  public final RadioButton shape6Rb;

  private AppwidgetAppBoxViewFeatureAppShapeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup appShapeToggleGroup, @NonNull TextView featureTitleTvNormal,
      @NonNull TextView featureTitleTvVip, @NonNull RadioButton shape1Rb,
      @NonNull RadioButton shape2Rb, @NonNull RadioButton shape3Rb, @NonNull RadioButton shape4Rb,
      @NonNull RadioButton shape5Rb, @NonNull RadioButton shape6Rb) {
    this.rootView = rootView;
    this.appShapeToggleGroup = appShapeToggleGroup;
    this.featureTitleTvNormal = featureTitleTvNormal;
    this.featureTitleTvVip = featureTitleTvVip;
    this.shape1Rb = shape1Rb;
    this.shape2Rb = shape2Rb;
    this.shape3Rb = shape3Rb;
    this.shape4Rb = shape4Rb;
    this.shape5Rb = shape5Rb;
    this.shape6Rb = shape6Rb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureAppShapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureAppShapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the caller add the root later, while still giving
    // it layout params from parent when parent is non-null.
    View root = inflater.inflate(R.layout.appwidget_app_box_view_feature_app_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureAppShapeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all nine lookups: any null breaks out with id set to
    // that child's id. For instance, a layout with only shape_1_rb to shape_4_rb fails at
    // shape_5_rb, and shape_6_rb is never looked up.
    missingId: {
      id = R.id.app_shape_toggle_group;
      RadioGroup appShapeToggleGroup = (RadioGroup) PinyinHelper.findChildViewById(id, rootView);
      if (appShapeToggleGroup == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_normal;
      TextView featureTitleTvNormal = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTvNormal == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_vip;
      TextView featureTitleTvVip = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTvVip == null) {
        break missingId;
      }

      id = R.id.shape_1_rb;
      RadioButton shape1Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (shape1Rb == null) {
        break missingId;
      }

      id = R.id.shape_2_rb;
      RadioButton shape2Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (shape2Rb == null) {
        break missingId;
      }

      id = R.id.shape_3_rb;
      RadioButton shape3Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (shape3Rb == null) {
        break missingId;
      }

      id = R.id.shape_4_rb;
      RadioButton shape4Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (shape4Rb == null) {
        break missingId;
      }

      id = R.id.shape_5_rb;
      RadioButton shape5Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (shape5Rb == null) {
        break missingId;
      }

      id = R.id.shape_6_rb;
      RadioButton shape6Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (shape6Rb == null) {
        break missingId;
      }

      // Reached only after all nine checks pass; the root cast requires a LinearLayout at the top
      // of the layout.
      return new AppwidgetAppBoxViewFeatureAppShapeBinding((LinearLayout) rootView,
          appShapeToggleGroup, featureTitleTvNormal, featureTitleTvVip, shape1Rb, shape2Rb, shape3Rb,
          shape4Rb, shape5Rb, shape6Rb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
