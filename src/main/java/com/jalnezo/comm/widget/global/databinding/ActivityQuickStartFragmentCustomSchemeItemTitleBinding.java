/*
 * Binds a section title in the custom-scheme list, a LinearLayout root with one TextView, section,
 * which bind must find.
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

public final class ActivityQuickStartFragmentCustomSchemeItemTitleBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final TextView section;

  private ActivityQuickStartFragmentCustomSchemeItemTitleBinding(LinearLayout rootView,
      TextView section) {
    this.rootView = rootView;
    this.section = section;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityQuickStartFragmentCustomSchemeItemTitleBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQuickStartFragmentCustomSchemeItemTitleBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view returned here is the layout's own root, because attachToRoot is false; a caller
    // asking for attachment must supply a parent, as addView is called on it.
    View root = inflater.inflate(R.layout.activity_quick_start_fragment_custom_scheme_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQuickStartFragmentCustomSchemeItemTitleBinding bind(
      View rootView) {
    int id;
    // A break can come only from a null section lookup, leaving id at R.id.section for the message
    // below.
    missingId: {
      id = R.id.section;
      TextView section = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (section == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after section is found.
      return new ActivityQuickStartFragmentCustomSchemeItemTitleBinding((LinearLayout) rootView,
          section);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
