/*
 * Binds a toggle row whose LinearLayout root holds a Switch and two title TextViews, normal and
 * vip. inflate and bind both yield the same binding. bind requires all three children, checked in
 * the order switch, normal title, vip title, and otherwise throws a NullPointerException with the
 * missing view's resource name.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommViewFeatureBoolean0Binding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A framework Switch, so bind's lookup for cb_boolean_0 casts to android.widget.Switch and fails
   * with ClassCastException on any other view type with that id.
   */
  @NonNull
  public final Switch cbBoolean0;

  @NonNull
  public final TextView normalBooleanTitleTv;

  @NonNull
  public final TextView vipBooleanTitleTv;

  private CommViewFeatureBoolean0Binding(@NonNull LinearLayout rootView,
      @NonNull Switch cbBoolean0, @NonNull TextView normalBooleanTitleTv,
      @NonNull TextView vipBooleanTitleTv) {
    this.rootView = rootView;
    this.cbBoolean0 = cbBoolean0;
    this.normalBooleanTitleTv = normalBooleanTitleTv;
    this.vipBooleanTitleTv = vipBooleanTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureBoolean0Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureBoolean0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.comm_view_feature_boolean0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureBoolean0Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the switch is missing, the block breaks at once and neither title is looked up; the
      // message names cb_boolean_0.
      id = R.id.cb_boolean_0;
      Switch cbBoolean0 = (Switch) PinyinHelper.findChildViewById(R.id.cb_boolean_0, rootView);
      if (cbBoolean0 == null) {
        break missingId;
      }

      id = R.id.normal_boolean_title_tv;
      TextView normalBooleanTitleTv = (TextView) PinyinHelper.findChildViewById(R.id.normal_boolean_title_tv, rootView);
      if (normalBooleanTitleTv == null) {
        break missingId;
      }

      id = R.id.vip_boolean_title_tv;
      TextView vipBooleanTitleTv = (TextView) PinyinHelper.findChildViewById(R.id.vip_boolean_title_tv, rootView);
      if (vipBooleanTitleTv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new CommViewFeatureBoolean0Binding((LinearLayout) rootView, cbBoolean0,
          normalBooleanTitleTv, vipBooleanTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
