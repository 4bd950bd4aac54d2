/*
 * Binds a layout whose LinearLayout root holds a single RecyclerView, looked up by bind and kept
 * alongside the root for getRoot.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ActivityQuickStartFragmentInnerBinding implements BindingRoot {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  private ActivityQuickStartFragmentInnerBinding(LinearLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityQuickStartFragmentInnerBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQuickStartFragmentInnerBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent since attachToRoot is false; attaching is done
    // below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_quick_start_fragment_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQuickStartFragmentInnerBinding bind(View rootView) {
    int id;
    // recycler_view is the only lookup, so a null there breaks to the throw with id set to
    // R.id.recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) PinyinHelper.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even though the RecyclerView was found.
      return new ActivityQuickStartFragmentInnerBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
