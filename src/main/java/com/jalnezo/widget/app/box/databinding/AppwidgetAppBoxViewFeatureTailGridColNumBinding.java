/*
 * Gives typed access to a layout whose LinearLayout root contains eight radio buttons, a radio
 * group and a title text view. Both inflate overloads lead to bind, which searches for the ten
 * children by id in a fixed order. It creates the binding only when every search succeeds, and
 * otherwise throws with the resource name of the first id that was not found. The views are held
 * in final fields, and callers reach the root through getRoot.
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

public final class AppwidgetAppBoxViewFeatureTailGridColNumBinding implements BindingRoot {
  /**
   * Private and returned unchanged by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton col1Rb;

  @NonNull
  public final RadioButton col2Rb;

  @NonNull
  public final RadioButton col3Rb;

  @NonNull
  public final RadioButton col4Rb;

  @NonNull
  public final RadioButton col5Rb;

  @NonNull
  public final RadioButton col6Rb;

  @NonNull
  public final RadioButton col7Rb;

  @NonNull
  public final RadioButton col8Rb;

  @NonNull
  public final RadioGroup colNumToggleGroup;

  @NonNull
  public final TextView featureTitleTv;

  /**
   * Reached only from bind, once all ten views were found. The parameter order puts the eight
   * buttons first, then the group and the title last, which matches the order of the lookups.
   */
  private AppwidgetAppBoxViewFeatureTailGridColNumBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton col1Rb, @NonNull RadioButton col2Rb, @NonNull RadioButton col3Rb,
      @NonNull RadioButton col4Rb, @NonNull RadioButton col5Rb, @NonNull RadioButton col6Rb,
      @NonNull RadioButton col7Rb, @NonNull RadioButton col8Rb,
      @NonNull RadioGroup colNumToggleGroup, @NonNull TextView featureTitleTv) {
    this.rootView = rootView;
    this.col1Rb = col1Rb;
    this.col2Rb = col2Rb;
    this.col3Rb = col3Rb;
    this.col4Rb = col4Rb;
    this.col5Rb = col5Rb;
    this.col6Rb = col6Rb;
    this.col7Rb = col7Rb;
    this.col8Rb = col8Rb;
    this.colNumToggleGroup = colNumToggleGroup;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureTailGridColNumBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root comes back with no parent, so the caller decides where it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureTailGridColNumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so the inflater uses parent only to build layout params; the
    // optional addView below then attaches the root. Because addView is called on parent, parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_app_box_view_feature_tail_grid_col_num, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureTailGridColNumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run from col_1_rb through col_8_rb, then the group, then the title. With col_2_rb
    // and feature_title_tv both absent, the search stops at col_2_rb, so the error names it and
    // the title is never looked up.
    missingId: {
      id = R.id.col_1_rb;
      RadioButton col1Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (col1Rb == null) {
        break missingId;
      }

      id = R.id.col_2_rb;
      RadioButton col2Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (col2Rb == null) {
        break missingId;
      }

      id = R.id.col_3_rb;
      RadioButton col3Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (col3Rb == null) {
        break missingId;
      }

      id = R.id.col_4_rb;
      RadioButton col4Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (col4Rb == null) {
        break missingId;
      }

      id = R.id.col_5_rb;
      RadioButton col5Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (col5Rb == null) {
        break missingId;
      }

      id = R.id.col_6_rb;
      RadioButton col6Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (col6Rb == null) {
        break missingId;
      }

      id = R.id.col_7_rb;
      RadioButton col7Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (col7Rb == null) {
        break missingId;
      }

      id = R.id.col_8_rb;
      RadioButton col8Rb = (RadioButton) PinyinHelper.findChildViewById(id, rootView);
      if (col8Rb == null) {
        break missingId;
      }

      id = R.id.col_num_toggle_group;
      RadioGroup colNumToggleGroup = (RadioGroup) PinyinHelper.findChildViewById(id, rootView);
      if (colNumToggleGroup == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // Even when all ten children exist, a root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new AppwidgetAppBoxViewFeatureTailGridColNumBinding((LinearLayout) rootView, col1Rb,
          col2Rb, col3Rb, col4Rb, col5Rb, col6Rb, col7Rb, col8Rb, colNumToggleGroup,
          featureTitleTv);
    }
    // Converts the first missing id into a name like package:id/col_2_rb; an id that these
    // resources do not define makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
