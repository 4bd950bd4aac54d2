/*
 * Binds comm_bottomsheet_dialog_all_area_item, a LinearLayout row with code and name text views,
 * resolving both children in bind and rejecting any tree that lacks either.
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

public final class CommBottomsheetDialogAllAreaItemBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView name;

  private CommBottomsheetDialogAllAreaItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView code, @NonNull TextView name) {
    this.rootView = rootView;
    this.code = code;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommBottomsheetDialogAllAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommBottomsheetDialogAllAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row's own root, as bind's cast to LinearLayout
    // requires; a root of another type would throw ClassCastException there.
    View root = inflater.inflate(R.layout.comm_bottomsheet_dialog_all_area_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommBottomsheetDialogAllAreaItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; after a break it holds the first id that returned null,
    // checking code before name.
    int id;
    missingId: {
      id = R.id.code;
      TextView code = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (code == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new CommBottomsheetDialogAllAreaItemBinding((LinearLayout) rootView, code, name);
    }
    // The message uses the resource name, so an absent name view yields text ending in id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
