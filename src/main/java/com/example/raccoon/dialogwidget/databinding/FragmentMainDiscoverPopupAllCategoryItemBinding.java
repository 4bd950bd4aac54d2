/*
 * Binds a layout whose root is itself the single TextView, so the binding's root and its tv field
 * refer to the same view object. No child lookup happens; bind only rejects a null root and casts.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class FragmentMainDiscoverPopupAllCategoryItemBinding implements BindingRoot {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private FragmentMainDiscoverPopupAllCategoryItemBinding(@NonNull TextView rootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDiscoverPopupAllCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDiscoverPopupAllCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the TextView root rather than the parent. A parent, when
    // given, only lends layout params.
    View root = inflater.inflate(R.layout.fragment_main_discover_popup_all_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDiscoverPopupAllCategoryItemBinding bind(@NonNull View rootView) {
    // This explicit check replaces the id lookup the other bindings use, since there is no child
    // to search for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root directly throws ClassCastException if the inflated layout's root is not a
    // TextView.
    TextView tv = (TextView) rootView;

    return new FragmentMainDiscoverPopupAllCategoryItemBinding((TextView) rootView, tv);
  }
}
