/*
 * Wraps an inflated switch row whose root must be a LinearLayout holding a Switch and two
 * TextViews, and exposes those views as final fields. Both inflate overloads build the view tree
 * from the layout resource and hand it to bind. bind does the lookups and is the only caller of
 * the private constructor; it also works on a tree inflated elsewhere. A missing child ends in a
 * NullPointerException naming its resource, so a returned binding always has all three views.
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

public final class CommViewFeatureBooleanSwitch0Binding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch cbBooleanSwitch0;

  @NonNull
  public final TextView normalBooleanTitleTv;

  @NonNull
  public final TextView vipBooleanTitleTv;

  private CommViewFeatureBooleanSwitch0Binding(@NonNull LinearLayout rootView,
      @NonNull Switch cbBooleanSwitch0, @NonNull TextView normalBooleanTitleTv,
      @NonNull TextView vipBooleanTitleTv) {
    this.rootView = rootView;
    this.cbBooleanSwitch0 = cbBooleanSwitch0;
    this.normalBooleanTitleTv = normalBooleanTitleTv;
    this.vipBooleanTitleTv = vipBooleanTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureBooleanSwitch0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureBooleanSwitch0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by addView below. The parent is still
    // passed so the inflater can build layout params for the root from it. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.comm_view_feature_boolean_switch0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureBooleanSwitch0Binding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup fails and control breaks out of the
    // block it names the first missing child. For example, with the switch present but
    // normal_boolean_title_tv absent, the error reports that title's id.
    int id;
    missingId: {
      id = R.id.cb_boolean_switch0;
      Switch cbBooleanSwitch0 = (Switch) PinyinHelper.findChildViewById(id, rootView);
      if (cbBooleanSwitch0 == null) {
        break missingId;
      }

      id = R.id.normal_boolean_title_tv;
      TextView normalBooleanTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (normalBooleanTitleTv == null) {
        break missingId;
      }

      id = R.id.vip_boolean_title_tv;
      TextView vipBooleanTitleTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (vipBooleanTitleTv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      // The children's casts fail the same way if a view with the right id has another type.
      return new CommViewFeatureBooleanSwitch0Binding((LinearLayout) rootView, cbBooleanSwitch0,
          normalBooleanTitleTv, vipBooleanTitleTv);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
