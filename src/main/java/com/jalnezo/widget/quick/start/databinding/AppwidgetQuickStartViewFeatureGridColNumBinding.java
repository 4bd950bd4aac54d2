/*
 * Binds a settings row with a LinearLayout root that holds a title TextView, a RadioGroup and five
 * RadioButtons, col_1_rb to col_5_rb. Each button is found by searching from the root, not from
 * the group. The inflate overloads create the tree from the layout resource and pass it to bind.
 * bind resolves the buttons first, then the group, then the title. It returns a filled binding or
 * throws a NullPointerException naming the first ID it could not find.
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

public final class AppwidgetQuickStartViewFeatureGridColNumBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five buttons and the group are held as separate fields, so callers can read or set each
   * button directly as well as listen on the group.
   */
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
  public final RadioGroup colNumToggleGroup;

  @NonNull
  public final TextView featureTitleTv;

  private AppwidgetQuickStartViewFeatureGridColNumBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton col1Rb, @NonNull RadioButton col2Rb, @NonNull RadioButton col3Rb,
      @NonNull RadioButton col4Rb, @NonNull RadioButton col5Rb,
      @NonNull RadioGroup colNumToggleGroup, @NonNull TextView featureTitleTv) {
    this.rootView = rootView;
    this.col1Rb = col1Rb;
    this.col2Rb = col2Rb;
    this.col3Rb = col3Rb;
    this.col4Rb = col4Rb;
    this.col5Rb = col5Rb;
    this.colNumToggleGroup = colNumToggleGroup;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureGridColNumBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureGridColNumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done afterwards by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_quick_start_view_feature_grid_col_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetQuickStartViewFeatureGridColNumBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it on the failed one. For example, if
    // col_3_rb is absent, the message names col_3_rb, and col_4_rb, col_5_rb, the group and the
    // title are never checked.
    missingId: {
      id = R.id.col_1_rb;
      RadioButton col1Rb = (RadioButton) PinyinHelper.findViewByIdRecursive(R.id.col_1_rb, rootView);
      if (col1Rb == null) {
        break missingId;
      }

      id = R.id.col_2_rb;
      RadioButton col2Rb = (RadioButton) PinyinHelper.findViewByIdRecursive(R.id.col_2_rb, rootView);
      if (col2Rb == null) {
        break missingId;
      }

      id = R.id.col_3_rb;
      RadioButton col3Rb = (RadioButton) PinyinHelper.findViewByIdRecursive(R.id.col_3_rb, rootView);
      if (col3Rb == null) {
        break missingId;
      }

      id = R.id.col_4_rb;
      RadioButton col4Rb = (RadioButton) PinyinHelper.findViewByIdRecursive(R.id.col_4_rb, rootView);
      if (col4Rb == null) {
        break missingId;
      }

      id = R.id.col_5_rb;
      RadioButton col5Rb = (RadioButton) PinyinHelper.findViewByIdRecursive(R.id.col_5_rb, rootView);
      if (col5Rb == null) {
        break missingId;
      }

      id = R.id.col_num_toggle_group;
      // The group is located independently of the buttons, so finding the buttons does not prove
      // the group exists; it needs its own check.
      RadioGroup colNumToggleGroup = (RadioGroup) PinyinHelper.findViewByIdRecursive(R.id.col_num_toggle_group, rootView);
      if (colNumToggleGroup == null) {
        break missingId;
      }

      // The title is checked last here, so a layout missing both a button and the title reports
      // only the button.
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds, so a non-LinearLayout root gives a
      // ClassCastException rather than the missing-view error.
      return new AppwidgetQuickStartViewFeatureGridColNumBinding((LinearLayout) rootView, col1Rb,
          col2Rb, col3Rb, col4Rb, col5Rb, colNumToggleGroup, featureTitleTv);
    }
    // getResourceName converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
