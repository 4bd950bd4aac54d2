/*
 * Binds a layout whose LinearLayout root holds a RadioGroup, four RadioButtons and a title
 * TextView. bind resolves six ids, first the four buttons, then the title, then the group, and
 * constructs the binding only after all are found. The first null lookup throws a
 * NullPointerException naming that id. The buttons are stored as separate fields next to
 * toggleGroup, so callers reach each button without going through the group.
 */
package com.jalnezo.comm.widget.global.databinding;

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

public final class CommViewFeatureBluetoothTyleIconBinding implements BindingRoot {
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
  public final TextView featureTitleTv;

  /**
   * Looked up last, so a missing group is reported only when all four buttons and the title were
   * found.
   */
  @NonNull
  public final RadioGroup toggleGroup;

  /**
   * Seven non-null views in field order; callable only from bind, which has checked each one.
   */
  private CommViewFeatureBluetoothTyleIconBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton col1Rb, @NonNull RadioButton col2Rb, @NonNull RadioButton col3Rb,
      @NonNull RadioButton col4Rb, @NonNull TextView featureTitleTv,
      @NonNull RadioGroup toggleGroup) {
    this.rootView = rootView;
    this.col1Rb = col1Rb;
    this.col2Rb = col2Rb;
    this.col3Rb = col3Rb;
    this.col4Rb = col4Rb;
    this.featureTitleTv = featureTitleTv;
    this.toggleGroup = toggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureBluetoothTyleIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureBluetoothTyleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.comm_view_feature_bluetooth_tyle_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureBluetoothTyleIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four button lookups repeat one pattern. Each overwrites id first, so the eventual
      // error names the button that was missing, for example col_3_rb when col_1_rb and col_2_rb
      // were found.
      id = R.id.col_1_rb;
      RadioButton col1Rb = (RadioButton) PinyinHelper.findChildViewById(R.id.col_1_rb, rootView);
      if (col1Rb == null) {
        break missingId;
      }

      id = R.id.col_2_rb;
      RadioButton col2Rb = (RadioButton) PinyinHelper.findChildViewById(R.id.col_2_rb, rootView);
      if (col2Rb == null) {
        break missingId;
      }

      id = R.id.col_3_rb;
      RadioButton col3Rb = (RadioButton) PinyinHelper.findChildViewById(R.id.col_3_rb, rootView);
      if (col3Rb == null) {
        break missingId;
      }

      id = R.id.col_4_rb;
      RadioButton col4Rb = (RadioButton) PinyinHelper.findChildViewById(R.id.col_4_rb, rootView);
      if (col4Rb == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findChildViewById(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.toggle_group;
      RadioGroup toggleGroup = (RadioGroup) PinyinHelper.findChildViewById(R.id.toggle_group, rootView);
      if (toggleGroup == null) {
        break missingId;
      }

      return new CommViewFeatureBluetoothTyleIconBinding((LinearLayout) rootView, col1Rb, col2Rb,
          col3Rb, col4Rb, featureTitleTv, toggleGroup);
    }
    // Only reachable by a break, so id is always the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
