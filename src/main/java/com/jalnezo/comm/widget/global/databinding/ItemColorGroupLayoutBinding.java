/*
 * Binds the item_color_group_layout layout: a FrameLayout root with one required MaterialCardView,
 * color_item. Both inflate overloads end in bind. bind looks up color_item and either wraps it
 * with the root or throws naming that id.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class ItemColorGroupLayoutBinding implements BindingRoot {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView colorItem;

  @NonNull
  public static ItemColorGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attachToParent true with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.item_color_group_layout, parent, false);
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

  private ItemColorGroupLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView colorItem) {
    this.rootView = rootView;
    this.colorItem = colorItem;
  }

  @NonNull
  public static ItemColorGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // color_item is the only child, so a break always reports R.id.color_item.
    missingId: {
      id = R.id.color_item;
      MaterialCardView colorItem = (MaterialCardView) PinyinHelper.findChildViewById(id, rootView);
      if (colorItem == null) {
        break missingId;
      }

      // The child must be a MaterialCardView and the root a FrameLayout; either mismatch throws
      // ClassCastException instead of the missing-id exception.
      return new ItemColorGroupLayoutBinding((FrameLayout) rootView, colorItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
