/*
 * Binds the view_color_list_picker layout into an existing parent and exposes its RecyclerView.
 * inflate attaches the layout's content directly to the given parent and binds against that
 * parent, so the binding's root is the caller's ViewGroup.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ViewColorListPickerBinding implements unnamed.BindingRoot {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewColorListPickerBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColorListPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // androidx annotations are not enforced at run time, so a null parent is rejected here, with
    // the message parent, before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the inflated content to parent; that is
    // why bind is given parent rather than the returned view.
    inflater.inflate(R.layout.view_color_list_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewColorListPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) PinyinHelper.findViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is stored uncast as a View, so a root of any type is accepted.
      return new ViewColorListPickerBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
