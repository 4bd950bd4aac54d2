/*
 * Binds comm_dialog_dropdown_selector, whose LinearLayout root contains an options_container
 * LinearLayout; bind resolves that one child and throws if it is absent.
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
import unnamed.PinyinHelper;

public final class CommDialogDropdownSelectorBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.options_container in bind, unlike the root, which is the inflated view
   * itself.
   */
  @NonNull
  public final LinearLayout optionsContainer;

  private CommDialogDropdownSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionsContainer) {
    this.rootView = rootView;
    this.optionsContainer = optionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDialogDropdownSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDialogDropdownSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; bind casts that
    // root to LinearLayout.
    View root = inflater.inflate(R.layout.comm_dialog_dropdown_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommDialogDropdownSelectorBinding bind(@NonNull View rootView) {
    // With a single required child, the check is inline instead of in a labeled block, and the
    // error names R.id.options_container directly.
    LinearLayout optionsContainer =
        (LinearLayout) PinyinHelper.findChildViewById(R.id.options_container, rootView);
    if (optionsContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.options_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new CommDialogDropdownSelectorBinding((LinearLayout) rootView, optionsContainer);
  }
}
