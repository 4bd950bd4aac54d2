/*
 * Gives typed access to the custom-scheme entry layout, whose LinearLayout root holds a link label
 * and inputs for a name and a scheme. inflate creates the tree and passes its root to bind, which
 * returns a complete binding or throws naming the first absent view.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivityQuickStartFragmentAddCustomSchemeBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final TextView linkTv;

  public final EditText nameEt;

  public final LinearLayout parentLayout;

  public final EditText schemeEt;

  private ActivityQuickStartFragmentAddCustomSchemeBinding(LinearLayout rootView,
      TextView linkTv, EditText nameEt, LinearLayout parentLayout,
      EditText schemeEt) {
    this.rootView = rootView;
    this.linkTv = linkTv;
    this.nameEt = nameEt;
    this.parentLayout = parentLayout;
    this.schemeEt = schemeEt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityQuickStartFragmentAddCustomSchemeBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQuickStartFragmentAddCustomSchemeBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the layout root rather than
    // parent; when attachToParent is true the root is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_quick_start_fragment_add_custom_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQuickStartFragmentAddCustomSchemeBinding bind(View rootView) {
    int id;
    // Lookups run in the order link_tv, name_et, scheme_et; the first null breaks here, leaving id
    // set to that view's id for the message below.
    missingId: {
      id = R.id.link_tv;
      TextView linkTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = (EditText) PinyinHelper.findChildViewById(id, rootView);
      if (nameEt == null) {
        break missingId;
      }

      // The root doubles as parentLayout, so it is cast here without any lookup.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.scheme_et;
      EditText schemeEt = (EditText) PinyinHelper.findChildViewById(id, rootView);
      if (schemeEt == null) {
        break missingId;
      }

      return new ActivityQuickStartFragmentAddCustomSchemeBinding((LinearLayout) rootView, linkTv,
          nameEt, parentLayout, schemeEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
