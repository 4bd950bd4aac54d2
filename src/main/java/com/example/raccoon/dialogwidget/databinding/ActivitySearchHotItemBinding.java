/*
 * Wraps the inflated activity_search_hot_item layout, whose root is itself a TextView, in a typed
 * holder; inflate builds the view and hands it to bind, which also wraps a view inflated
 * elsewhere.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class ActivitySearchHotItemBinding implements BindingRoot {
  private final TextView rootView;

  public final TextView tv;

  public static ActivitySearchHotItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySearchHotItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params; addView
    // below attaches on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  private ActivitySearchHotItemBinding(TextView rootView, TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  public static ActivitySearchHotItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and tv end up as the same object, and a root that is not a TextView fails this cast
    // with ClassCastException.
    TextView view = (TextView) rootView;
    return new ActivitySearchHotItemBinding((TextView) rootView, view);
  }
}
