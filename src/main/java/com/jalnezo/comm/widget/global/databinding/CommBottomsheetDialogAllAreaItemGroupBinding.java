/*
 * Binds comm_bottomsheet_dialog_all_area_item_group, whose root is a RelativeLayout holding a
 * single title TextView; bind requires that view and throws otherwise.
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

public final class CommBottomsheetDialogAllAreaItemGroupBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  private CommBottomsheetDialogAllAreaItemGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout, the type bind casts it to.
    return rootView;
  }

  @NonNull
  public static CommBottomsheetDialogAllAreaItemGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommBottomsheetDialogAllAreaItemGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout root itself rather than parent; attaching with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_bottomsheet_dialog_all_area_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommBottomsheetDialogAllAreaItemGroupBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block only serves to reach the shared error path below with id
    // set to R.id.title.
    missingId: {
      id = R.id.title;
      TextView title = (TextView) PinyinHelper.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new CommBottomsheetDialogAllAreaItemGroupBinding((RelativeLayout) rootView, title);
    }
    // For example, the message becomes "Missing required view with ID: " followed by the
    // package:id/title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
