/*
 * Binds the activity_design_preview_low_api layout by keeping only its root LinearLayout. No child
 * views are looked up, so binding cannot fail because of a missing view.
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

public final class ActivityDesignPreviewLowApiBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDesignPreviewLowApiBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesignPreviewLowApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignPreviewLowApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_design_preview_low_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignPreviewLowApiBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with a message naming the parameter instead of
    // failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityDesignPreviewLowApiBinding((LinearLayout) rootView);
  }
}
