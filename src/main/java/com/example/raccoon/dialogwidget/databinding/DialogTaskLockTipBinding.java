/*
 * Wraps the dialog_task_lock_tip layout, keeping only its ScrollView root. inflate and bind
 * produce the same holder, with bind just validating and casting the given view.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;

public final class DialogTaskLockTipBinding implements BindingRoot {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public static DialogTaskLockTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskLockTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only on request; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.dialog_task_lock_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  private DialogTaskLockTipBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DialogTaskLockTipBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because the cast alone would let it through into the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a ScrollView or the cast throws.
    return new DialogTaskLockTipBinding((ScrollView) rootView);
  }
}
