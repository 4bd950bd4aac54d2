/*
 * Gives typed access to the views of one inflated layout: a LinearLayout root holding a title text
 * view, eight radio buttons and a radio group. Both inflate overloads end in bind, which looks up
 * every required child by id in a fixed order. It builds the binding only when all ten lookups
 * return a view, and otherwise throws with the resource name of the first id that was not found.
 * Instances are immutable after construction, and callers reach the root only through getRoot.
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

public final class AppwidgetAppBoxViewFeatureGridRowNumBinding implements BindingRoot {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was passed to
   * bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioButton row1Rb;

  @NonNull
  public final RadioButton row2Rb;

  @NonNull
  public final RadioButton row3Rb;

  @NonNull
  public final RadioButton row4Rb;

  @NonNull
  public final RadioButton row5Rb;

  @NonNull
  public final RadioButton row6Rb;

  @NonNull
  public final RadioButton row7Rb;

  @NonNull
  public final RadioButton row8Rb;

  @NonNull
  public final RadioGroup rowNumToggleGroup;

  private AppwidgetAppBoxViewFeatureGridRowNumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull RadioButton row1Rb, @NonNull RadioButton row2Rb,
      @NonNull RadioButton row3Rb, @NonNull RadioButton row4Rb, @NonNull RadioButton row5Rb,
      @NonNull RadioButton row6Rb, @NonNull RadioButton row7Rb, @NonNull RadioButton row8Rb,
      @NonNull RadioGroup rowNumToggleGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.row1Rb = row1Rb;
    this.row2Rb = row2Rb;
    this.row3Rb = row3Rb;
    this.row4Rb = row4Rb;
    this.row5Rb = row5Rb;
    this.row6Rb = row6Rb;
    this.row7Rb = row7Rb;
    this.row8Rb = row8Rb;
    this.rowNumToggleGroup = rowNumToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureGridRowNumBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root has no parent, and the caller must add it to
    // a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureGridRowNumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attachment is left false, so the parent only shapes
    // the root's layout params; attaching is done by addView below. A non-null parent is required
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_app_box_view_feature_grid_row_num, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureGridRowNumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run from the title to the group, and id is set just before each one. If both
    // row_3_rb and row_7_rb were absent, the break at row_3_rb fires first, so the error names
    // row_3_rb and row_7_rb is never looked up.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.row_1_rb;
      RadioButton row1Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (row1Rb == null) {
        break missingId;
      }

      id = R.id.row_2_rb;
      RadioButton row2Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (row2Rb == null) {
        break missingId;
      }

      id = R.id.row_3_rb;
      RadioButton row3Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (row3Rb == null) {
        break missingId;
      }

      id = R.id.row_4_rb;
      RadioButton row4Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (row4Rb == null) {
        break missingId;
      }

      id = R.id.row_5_rb;
      RadioButton row5Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (row5Rb == null) {
        break missingId;
      }

      id = R.id.row_6_rb;
      RadioButton row6Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (row6Rb == null) {
        break missingId;
      }

      id = R.id.row_7_rb;
      RadioButton row7Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (row7Rb == null) {
        break missingId;
      }

      id = R.id.row_8_rb;
      RadioButton row8Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (row8Rb == null) {
        break missingId;
      }

      id = R.id.row_num_toggle_group;
      RadioGroup rowNumToggleGroup = (RadioGroup) PinyinHelper.findChildViewById(id, rootView);
      if (rowNumToggleGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout, even when every
      // child was found.
      return new AppwidgetAppBoxViewFeatureGridRowNumBinding((LinearLayout) rootView,
          featureTitleTv, row1Rb, row2Rb, row3Rb, row4Rb, row5Rb, row6Rb, row7Rb, row8Rb,
          rowNumToggleGroup);
    }
    // Yields a name such as package:id/row_3_rb for the message; if the id is not in these
    // resources, getResourceName throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
