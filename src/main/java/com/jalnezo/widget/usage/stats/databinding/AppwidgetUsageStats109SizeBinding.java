/*
 * Gives typed access to the inflated appwidget_usage_stats_109_size layout, whose root is a
 * RadioGroup. Inflation leads to bind, which wraps the given view without any child lookups.
 */
package com.jalnezo.widget.usage.stats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;

/** Typed references to the views of appwidget_usage_stats_109_size. */
public final class AppwidgetUsageStats109SizeBinding implements BindingRoot {
  @NonNull
  private final RadioGroup rootView;
  @NonNull
  public final RadioGroup sizeToggleGroup;

  /**
   * The cast fails with ClassCastException for any view that is not a RadioGroup.
   */
  private AppwidgetUsageStats109SizeBinding(@NonNull View rootView) {
    this.rootView = (RadioGroup) rootView;
    // sizeToggleGroup is the root itself, so it and getRoot() return the same RadioGroup object.
    this.sizeToggleGroup = this.rootView;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetUsageStats109SizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetUsageStats109SizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off during inflation; the view joins parent through addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_usage_stats_109_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetUsageStats109SizeBinding bind(@NonNull View rootView) {
    return new AppwidgetUsageStats109SizeBinding(rootView);
  }
}
