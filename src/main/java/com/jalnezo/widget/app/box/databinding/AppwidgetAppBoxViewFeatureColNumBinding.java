/*
 * Binds the column count option block: a LinearLayout root holding eight radio buttons numbered 1
 * to 8, a RadioGroup and a title text. inflate loads the layout and passes the root to bind. bind
 * resolves the ten children by id in declared order and stops at the first one that is absent,
 * throwing a NullPointerException with that id's resource name. Otherwise it returns a holder
 * whose public final fields give typed access to each view.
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

public final class AppwidgetAppBoxViewFeatureColNumBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each numbered field is bound from the id with the same number, from col1Rb via col_1_rb up to
   * col8Rb via col_8_rb.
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
  public final RadioButton col6Rb;

  @NonNull
  public final RadioButton col7Rb;

  @NonNull
  public final RadioButton col8Rb;

  /**
   * The group here is found under col_toggle_group, unlike the grid column holder's
   * col_num_toggle_group, so the two layouts cannot be bound by each other's class.
   */
  @NonNull
  public final RadioGroup colToggleGroup;

  @NonNull
  public final TextView featureTitleTv;

  private AppwidgetAppBoxViewFeatureColNumBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton col1Rb, @NonNull RadioButton col2Rb, @NonNull RadioButton col3Rb,
      @NonNull RadioButton col4Rb, @NonNull RadioButton col5Rb, @NonNull RadioButton col6Rb,
      @NonNull RadioButton col7Rb, @NonNull RadioButton col8Rb, @NonNull RadioGroup colToggleGroup,
      @NonNull TextView featureTitleTv) {
    this.rootView = rootView;
    this.col1Rb = col1Rb;
    this.col2Rb = col2Rb;
    this.col3Rb = col3Rb;
    this.col4Rb = col4Rb;
    this.col5Rb = col5Rb;
    this.col6Rb = col6Rb;
    this.col7Rb = col7Rb;
    this.col8Rb = col8Rb;
    this.colToggleGroup = colToggleGroup;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureColNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout's root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureColNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so bind always sees the detached root.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.appwidget_app_box_view_feature_col_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureColNumBinding bind(@NonNull View rootView) {
    int id;
    // The eight button checks come before the group and the title. For example, if
    // col_toggle_group is missing, all eight buttons are found first and the message names
    // col_toggle_group.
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

      id = R.id.col_toggle_group;
      RadioGroup colToggleGroup = (RadioGroup) PinyinHelper.findChildViewById(id, rootView);
      if (colToggleGroup == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // The final cast needs a LinearLayout root; any other root type raises ClassCastException
      // after all lookups have succeeded.
      return new AppwidgetAppBoxViewFeatureColNumBinding((LinearLayout) rootView, col1Rb, col2Rb,
          col3Rb, col4Rb, col5Rb, col6Rb, col7Rb, col8Rb, colToggleGroup, featureTitleTv);
    }
    // id holds the failing lookup's id, which Resources.getResourceName turns into a full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
