/*
 * Holds the LinearLayout root of the dialog_request_shortcut_permission layout with no child
 * references, so binding reduces to a null check and a cast of the root.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class DialogRequestShortcutPermissionBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static DialogRequestShortcutPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestShortcutPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds to parent only when asked, so the returned root is the same
    // view in both cases. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_request_shortcut_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogRequestShortcutPermissionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DialogRequestShortcutPermissionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not a LinearLayout.
    return new DialogRequestShortcutPermissionBinding((LinearLayout) rootView);
  }
}
