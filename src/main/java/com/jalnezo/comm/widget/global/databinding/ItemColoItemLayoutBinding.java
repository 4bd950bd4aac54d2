/*
 * Binds the item_colo_item_layout layout: a FrameLayout root, also exposed as colorItemLayout,
 * with one required TextView. inflate optionally attaches the inflated root, then passes it to
 * bind. bind takes colorItemLayout from the root without a lookup, then searches for color_val_tv.
 * It throws NullPointerException naming that id when the TextView is missing.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ItemColoItemLayoutBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout colorItemLayout;

  @NonNull
  public final TextView colorValTv;

  @NonNull
  public static ItemColoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.item_colo_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ItemColoItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout colorItemLayout, @NonNull TextView colorValTv) {
    this.rootView = rootView;
    this.colorItemLayout = colorItemLayout;
    this.colorValTv = colorValTv;
  }

  @NonNull
  public static ItemColoItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup; a root that is not a FrameLayout throws ClassCastException before
      // color_val_tv is searched.
      FrameLayout colorItemLayout = (FrameLayout) rootView;

      // id is assigned only here, and this is the only path to a break, so the error can only name
      // R.id.color_val_tv.
      id = R.id.color_val_tv;
      TextView colorValTv = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (colorValTv == null) {
        break missingId;
      }

      // rootView and colorItemLayout receive the same object.
      return new ItemColoItemLayoutBinding((FrameLayout) rootView, colorItemLayout, colorValTv);
    }
    // Reached only when color_val_tv was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
