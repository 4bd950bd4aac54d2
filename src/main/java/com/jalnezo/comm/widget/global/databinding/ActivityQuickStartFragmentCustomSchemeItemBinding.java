/*
 * Binds one row of the custom-scheme list, a RelativeLayout root with a name label; bind returns
 * both or throws if the label cannot be found.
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

public final class ActivityQuickStartFragmentCustomSchemeItemBinding implements BindingRoot {
  private final RelativeLayout rootView;

  public final TextView name;

  public final RelativeLayout parentLayout;

  private ActivityQuickStartFragmentCustomSchemeItemBinding(RelativeLayout rootView,
      TextView name, RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.name = name;
    this.parentLayout = parentLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityQuickStartFragmentCustomSchemeItemBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQuickStartFragmentCustomSchemeItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params while returning the
    // row root; the manual addView that follows needs parent non-null.
    View root = inflater.inflate(R.layout.activity_quick_start_fragment_custom_scheme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQuickStartFragmentCustomSchemeItemBinding bind(View rootView) {
    int id;
    // name is the only required child, so leaving this block by break means that lookup returned
    // null and id equals R.id.name.
    missingId: {
      id = R.id.name;
      TextView name = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      // The root is exposed a second time as parentLayout; this cast throws ClassCastException for
      // a root of any other type.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new ActivityQuickStartFragmentCustomSchemeItemBinding((RelativeLayout) rootView, name,
          parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
