/*
 * Binds comm_item_dropdown_option, a LinearLayout holding one option_title TextView; bind fails
 * with a NullPointerException naming that id when the view is absent.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class CommItemDropdownOptionBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionTitle;

  private CommItemDropdownOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView optionTitle) {
    this.rootView = rootView;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommItemDropdownOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommItemDropdownOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root for bind's cast rather than parent; attaching with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_item_dropdown_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommItemDropdownOptionBinding bind(@NonNull View rootView) {
    // There is a single lookup, so the check is inline and the message uses R.id.option_title
    // directly, for example ending in id/option_title.
    TextView optionTitle = (TextView) PinyinHelper.findChildViewById(R.id.option_title, rootView);
    if (optionTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.option_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the root is not a LinearLayout.
    return new CommItemDropdownOptionBinding((LinearLayout) rootView, optionTitle);
  }
}
