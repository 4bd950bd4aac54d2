/*
 * Binds a list item layout with an ImageView icon and a TextView name under a LinearLayout root.
 * bind looks up icon before name and builds the binding only once both are present.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivityQuickStartFragmentInnerListItemBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final ImageView icon;

  public final TextView name;

  private ActivityQuickStartFragmentInnerListItemBinding(LinearLayout rootView,
      ImageView icon, TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityQuickStartFragmentInnerListItemBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQuickStartFragmentInnerListItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root for bind; addView below runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_quick_start_fragment_inner_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQuickStartFragmentInnerListItemBinding bind(View rootView) {
    int id;
    // icon is checked first, so if both views are absent the message names icon; id holds
    // whichever lookup failed first.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) PinyinHelper.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new ActivityQuickStartFragmentInnerListItemBinding((LinearLayout) rootView, icon,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
