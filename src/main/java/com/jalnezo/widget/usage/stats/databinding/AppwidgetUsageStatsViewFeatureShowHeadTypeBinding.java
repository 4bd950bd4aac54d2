/*
 * Binds a settings panel that offers a choice between two radio buttons, rbAppIcon and
 * rbCustomHead, inside showHeadGroup, under a title text and a LinearLayout root. inflate builds
 * the panel and passes its root to bind. bind looks up the title, both buttons and then the group,
 * and stops at the first missing one with a NullPointerException naming its resource.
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

public final class AppwidgetUsageStatsViewFeatureShowHeadTypeBinding implements BindingRoot {
  /**
   * Panel root; bind casts it to LinearLayout, so any other type throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final RadioButton rbAppIcon;

  public final RadioButton rbCustomHead;

  public final RadioGroup showHeadGroup;

  private AppwidgetUsageStatsViewFeatureShowHeadTypeBinding(LinearLayout rootView,
      TextView featureTitleTv, RadioButton rbAppIcon,
      RadioButton rbCustomHead, RadioGroup showHeadGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.rbAppIcon = rbAppIcon;
    this.rbCustomHead = rbCustomHead;
    this.showHeadGroup = showHeadGroup;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached.
   */
  public static AppwidgetUsageStatsViewFeatureShowHeadTypeBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetUsageStatsViewFeatureShowHeadTypeBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attachment is done below so bind still gets the panel root.
    View root = inflater.inflate(R.layout.appwidget_usage_stats_view_feature_show_head_type, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetUsageStatsViewFeatureShowHeadTypeBinding bind(View rootView) {
    int id;
    // A null lookup leaves id set to that view's id and skips straight to the throw.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) PinyinHelper.findView(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.rb_app_icon;
      RadioButton rbAppIcon = (RadioButton) PinyinHelper.findView(R.id.rb_app_icon, rootView);
      if (rbAppIcon == null) {
        break missingId;
      }

      id = R.id.rb_custom_head;
      RadioButton rbCustomHead = (RadioButton) PinyinHelper.findView(R.id.rb_custom_head, rootView);
      if (rbCustomHead == null) {
        break missingId;
      }

      id = R.id.show_head_group;
      RadioGroup showHeadGroup = (RadioGroup) PinyinHelper.findView(R.id.show_head_group, rootView);
      if (showHeadGroup == null) {
        break missingId;
      }

      // Reached only when the title, both buttons and the group are all non-null.
      return new AppwidgetUsageStatsViewFeatureShowHeadTypeBinding((LinearLayout) rootView,
          featureTitleTv, rbAppIcon, rbCustomHead, showHeadGroup);
    }
    // The message carries the resource name of the missing view, not its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
