/*
 * Wraps the dialog_time_format_layout layout, exposing only its LinearLayout root and no child
 * views. bind checks the root for null and casts it, with no id lookups.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class DialogTimeFormatLayoutBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static DialogTimeFormatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, passing through to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_time_format_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogTimeFormatLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DialogTimeFormatLayoutBinding bind(@NonNull View rootView) {
    // The only check here: a null root throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout makes this cast throw ClassCastException.
    return new DialogTimeFormatLayoutBinding((LinearLayout) rootView);
  }
}
