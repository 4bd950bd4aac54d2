/*
 * Binds a section title in the Alipay mini-app list: a LinearLayout root holding a TextView with
 * id section, fetched by bind and stored with the root.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivityQuickStartFragmentAlipayMiniAppItemTitleBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final TextView section;

  private ActivityQuickStartFragmentAlipayMiniAppItemTitleBinding(LinearLayout rootView,
      TextView section) {
    this.rootView = rootView;
    this.section = section;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityQuickStartFragmentAlipayMiniAppItemTitleBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQuickStartFragmentAlipayMiniAppItemTitleBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the layout root, not parent, reaches bind; with
    // attachToParent true the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_quick_start_fragment_alipay_mini_app_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQuickStartFragmentAlipayMiniAppItemTitleBinding bind(
      View rootView) {
    int id;
    // The single lookup means a break can only come from a missing section view.
    missingId: {
      id = R.id.section;
      TextView section = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (section == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after section is found.
      return new ActivityQuickStartFragmentAlipayMiniAppItemTitleBinding((LinearLayout) rootView,
          section);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
