/*
 * Binds the item_open_source_layout view tree to typed fields. inflate builds the tree and hands
 * it to bind, which resolves the two TextViews by id and wraps them together with the root
 * RelativeLayout. Callers get either a complete binding or a NullPointerException naming the first
 * id that could not be resolved.
 */
package com.example.raccoon.dialogwidget.databinding;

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

public final class ItemOpenSourceLayoutBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView urlTv;

  private ItemOpenSourceLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameTv,
      @NonNull TextView urlTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.urlTv = urlTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenSourceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenSourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can give the root layout params suited to it.
    // Attaching is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_open_source_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenSourceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of the labeled block with id still set to the view that failed, so
    // the exception below names the first missing view. Views are checked in field order.
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = PinyinHelper.findChildViewById(id, rootView);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.url_tv;
      TextView urlTv = PinyinHelper.findChildViewById(id, rootView);
      if (urlTv == null) {
        break missingId;
      }

      return new ItemOpenSourceLayoutBinding((RelativeLayout) rootView, nameTv, urlTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
