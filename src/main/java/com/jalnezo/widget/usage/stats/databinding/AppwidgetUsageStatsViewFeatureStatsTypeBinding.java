/*
 * Binds a settings panel with two radio buttons in a radio group, a separate chip text, and a
 * title, all under a LinearLayout root. inflate creates the panel and hands its root to bind. bind
 * resolves the five children in the order btnAllApp, btnOneApp, btnSelectOneAppChip,
 * featureTitleTv, toggleGroupStatsType, and builds the holder only when none is null. The first
 * missing child ends binding with a NullPointerException naming its resource.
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

public final class AppwidgetUsageStatsViewFeatureStatsTypeBinding implements BindingRoot {
  /**
   * Panel root, returned by getRoot; bind casts it to LinearLayout.
   */
  private final LinearLayout rootView;

  public final RadioButton btnAllApp;

  public final RadioButton btnOneApp;

  /**
   * Typed only as TextView here, so bind accepts any TextView subclass under this id.
   */
  public final TextView btnSelectOneAppChip;

  public final TextView featureTitleTv;

  public final RadioGroup toggleGroupStatsType;

  private AppwidgetUsageStatsViewFeatureStatsTypeBinding(LinearLayout rootView,
      RadioButton btnAllApp, RadioButton btnOneApp,
      TextView btnSelectOneAppChip, TextView featureTitleTv,
      RadioGroup toggleGroupStatsType) {
    this.rootView = rootView;
    this.btnAllApp = btnAllApp;
    this.btnOneApp = btnOneApp;
    this.btnSelectOneAppChip = btnSelectOneAppChip;
    this.featureTitleTv = featureTitleTv;
    this.toggleGroupStatsType = toggleGroupStatsType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no parent, so no layout parameters from a container.
   */
  public static AppwidgetUsageStatsViewFeatureStatsTypeBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetUsageStatsViewFeatureStatsTypeBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand below, so the View passed to bind is the panel root
    // even when attaching.
    View root = inflater.inflate(R.layout.appwidget_usage_stats_view_feature_stats_type, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetUsageStatsViewFeatureStatsTypeBinding bind(View rootView) {
    int id;
    // Any null lookup breaks out here, and id still names the view that was not found.
    missingId: {
      id = R.id.btn_all_app;
      RadioButton btnAllApp = (RadioButton) PinyinHelper.findView(R.id.btn_all_app, rootView);
      if (btnAllApp == null) {
        break missingId;
      }

      id = R.id.btn_one_app;
      RadioButton btnOneApp = (RadioButton) PinyinHelper.findView(R.id.btn_one_app, rootView);
      if (btnOneApp == null) {
        break missingId;
      }

      id = R.id.btn_select_one_app_chip;
      // Cast to TextView; a view of an unrelated type under this id throws ClassCastException
      // rather than the missing-view error.
      TextView btnSelectOneAppChip = (TextView) PinyinHelper.findView(R.id.btn_select_one_app_chip, rootView);
      if (btnSelectOneAppChip == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findView(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.toggle_group_stats_type;
      RadioGroup toggleGroupStatsType = (RadioGroup) PinyinHelper.findView(R.id.toggle_group_stats_type, rootView);
      if (toggleGroupStatsType == null) {
        break missingId;
      }

      // The root cast runs only after all five children have been found.
      return new AppwidgetUsageStatsViewFeatureStatsTypeBinding((LinearLayout) rootView, btnAllApp,
          btnOneApp, btnSelectOneAppChip, featureTitleTv, toggleGroupStatsType);
    }
    // Converts the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
