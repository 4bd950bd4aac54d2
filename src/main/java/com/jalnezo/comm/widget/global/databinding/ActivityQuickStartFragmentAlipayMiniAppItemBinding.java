/*
 * Binds one Alipay mini-app list row: a RelativeLayout root carrying a name label. bind requires
 * the name view and throws naming its id if it is absent.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivityQuickStartFragmentAlipayMiniAppItemBinding implements BindingRoot {
  private final RelativeLayout rootView;

  public final TextView name;

  public final RelativeLayout parentLayout;

  private ActivityQuickStartFragmentAlipayMiniAppItemBinding(RelativeLayout rootView,
      TextView name, RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.name = name;
    this.parentLayout = parentLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityQuickStartFragmentAlipayMiniAppItemBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQuickStartFragmentAlipayMiniAppItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the row's own root; addView then needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_quick_start_fragment_alipay_mini_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQuickStartFragmentAlipayMiniAppItemBinding bind(View rootView) {
    int id;
    // Only one lookup can fail, so a break here always means name is missing.
    missingId: {
      id = R.id.name;
      TextView name = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      // parentLayout is the row root itself; a root that is not a RelativeLayout fails this cast
      // with ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new ActivityQuickStartFragmentAlipayMiniAppItemBinding((RelativeLayout) rootView, name,
          parentLayout);
    }
    // id is still R.id.name here, so the message ends with a name such as <package>:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
