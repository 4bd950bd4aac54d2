/*
 * Binds a settings row with a LinearLayout root that holds a title TextView, five RadioButtons,
 * row_1_rb to row_5_rb, and a RadioGroup. The inflate overloads build the tree from the layout
 * resource and pass it to bind. bind resolves the title first, then the five buttons, then the
 * group, each searched from the root. It returns a filled binding or throws a NullPointerException
 * naming the first missing ID. bind can also be called on a view inflated elsewhere.
 */
package com.jalnezo.widget.quick.start.databinding;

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

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetQuickStartViewFeatureGridRowNumBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  /**
   * The five buttons and the group are held as separate fields, so callers can address each button
   * directly as well as through the group.
   */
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
  public final RadioGroup rowNumToggleGroup;

  private AppwidgetQuickStartViewFeatureGridRowNumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull RadioButton row1Rb, @NonNull RadioButton row2Rb,
      @NonNull RadioButton row3Rb, @NonNull RadioButton row4Rb, @NonNull RadioButton row5Rb,
      @NonNull RadioGroup rowNumToggleGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.row1Rb = row1Rb;
    this.row2Rb = row2Rb;
    this.row3Rb = row3Rb;
    this.row4Rb = row4Rb;
    this.row5Rb = row5Rb;
    this.rowNumToggleGroup = rowNumToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureGridRowNumBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureGridRowNumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. Attaching happens afterwards through
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_quick_start_view_feature_grid_row_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureGridRowNumBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup to the error path. id always holds the ID being
    // looked up, so after a break it names the first view missing.
    missingId: {
      // Unlike the column-count binding, the title is checked first here. A layout missing both
      // the title and row_2_rb reports feature_title_tv.
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.row_1_rb;
      RadioButton row1Rb = (RadioButton) PinyinHelper.findViewByIdRecursive(R.id.row_1_rb, rootView);
      if (row1Rb == null) {
        break missingId;
      }

      id = R.id.row_2_rb;
      RadioButton row2Rb = (RadioButton) PinyinHelper.findViewByIdRecursive(R.id.row_2_rb, rootView);
      if (row2Rb == null) {
        break missingId;
      }

      id = R.id.row_3_rb;
      RadioButton row3Rb = (RadioButton) PinyinHelper.findViewByIdRecursive(R.id.row_3_rb, rootView);
      if (row3Rb == null) {
        break missingId;
      }

      id = R.id.row_4_rb;
      RadioButton row4Rb = (RadioButton) PinyinHelper.findViewByIdRecursive(R.id.row_4_rb, rootView);
      if (row4Rb == null) {
        break missingId;
      }

      id = R.id.row_5_rb;
      RadioButton row5Rb = (RadioButton) PinyinHelper.findViewByIdRecursive(R.id.row_5_rb, rootView);
      if (row5Rb == null) {
        break missingId;
      }

      // The group is searched from the root like the buttons, so the buttons being found says
      // nothing about the group; it needs its own check.
      id = R.id.row_num_toggle_group;
      RadioGroup rowNumToggleGroup = (RadioGroup) PinyinHelper.findViewByIdRecursive(R.id.row_num_toggle_group, rootView);
      if (rowNumToggleGroup == null) {
        break missingId;
      }

      // rootView is cast only after all seven lookups succeed, so a root of the wrong type yields
      // a ClassCastException instead of the missing-view error.
      return new AppwidgetQuickStartViewFeatureGridRowNumBinding((LinearLayout) rootView, featureTitleTv,
          row1Rb, row2Rb, row3Rb, row4Rb, row5Rb, rowNumToggleGroup);
    }
    // getResourceName converts the recorded numeric ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
