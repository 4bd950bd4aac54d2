/*
 * Binds a settings panel for the grid column choice: a title text and a radio group with two radio
 * buttons, all under a LinearLayout root. inflate builds the panel, and bind resolves the four
 * children by id in the order title, first button, second button, group. bind throws a
 * NullPointerException with the resource name of the first child that is missing. Callers reach
 * the panel through getRoot.
 */
package com.jalnezo.widget.usage.stats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class AppwidgetUsageStatsViewFeatureGridColBinding implements BindingRoot {
  /**
   * Root of the panel; it must be a LinearLayout or bind throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final RadioButton gridColRb0;

  public final RadioButton gridColRb1;

  public final RadioGroup gridColToggleGroup;

  private AppwidgetUsageStatsViewFeatureGridColBinding(LinearLayout rootView,
      TextView featureTitleTv, RadioButton gridColRb0,
      RadioButton gridColRb1, RadioGroup gridColToggleGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.gridColRb0 = gridColRb0;
    this.gridColRb1 = gridColRb1;
    this.gridColToggleGroup = gridColToggleGroup;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent.
   */
  public static AppwidgetUsageStatsViewFeatureGridColBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetUsageStatsViewFeatureGridColBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the returned View is the panel root that bind
    // expects.
    View root = inflater.inflate(R.layout.appwidget_usage_stats_view_feature_grid_col, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetUsageStatsViewFeatureGridColBinding bind(View rootView) {
    int id;
    // Each null lookup breaks here, and id keeps the failed lookup's id for the message.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findView(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.grid_col_rb_0;
      RadioButton gridColRb0 = (RadioButton) PinyinHelper.findView(R.id.grid_col_rb_0, rootView);
      if (gridColRb0 == null) {
        break missingId;
      }

      id = R.id.grid_col_rb_1;
      RadioButton gridColRb1 = (RadioButton) PinyinHelper.findView(R.id.grid_col_rb_1, rootView);
      if (gridColRb1 == null) {
        break missingId;
      }

      id = R.id.grid_col_toggle_group;
      RadioGroup gridColToggleGroup = (RadioGroup) PinyinHelper.findView(R.id.grid_col_toggle_group, rootView);
      if (gridColToggleGroup == null) {
        break missingId;
      }

      // The root cast happens only after all four children have been found.
      return new AppwidgetUsageStatsViewFeatureGridColBinding((LinearLayout) rootView,
          featureTitleTv, gridColRb0, gridColRb1, gridColToggleGroup);
    }
    // Resolves the recorded id to its name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
