/*
 * Binds the item_multiple_app_list_layout_title layout, a RelativeLayout root with one TextView
 * whose ID is section. Both inflate overloads funnel into bind, which returns the binding only if
 * that TextView is found. Otherwise it throws NullPointerException with the resource name.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class ItemMultipleAppListLayoutTitleBinding implements unnamed.BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView section;

  private ItemMultipleAppListLayoutTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView section) {
    this.rootView = rootView;
    this.section = section;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleAppListLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleAppListLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multiple_app_list_layout_title, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so the binding's root is the item view, not parent; a
      // null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleAppListLayoutTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.section;
      TextView section = (TextView) PinyinHelper.findViewById(id, rootView);
      if (section == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type causes
      // ClassCastException.
      return new ItemMultipleAppListLayoutTitleBinding((RelativeLayout) rootView, section);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
