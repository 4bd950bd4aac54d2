/*
 * Gives typed access to the inflated appwidget_usage_stats_109_preview layout. Both inflate
 * overloads lead to bind, which wraps the view and looks up no children, since the root ImageView
 * is the only view exposed.
 */
package com.jalnezo.widget.usage.stats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;

/** Typed references to the views of appwidget_usage_stats_109_preview: the preview image alone. */
public final class AppwidgetUsageStats109PreviewBinding implements BindingRoot {
  @NonNull
  private final ImageView rootView;

  private AppwidgetUsageStats109PreviewBinding(@NonNull View rootView) {
    // The cast throws ClassCastException if the view handed to bind is not an ImageView.
    this.rootView = (ImageView) rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetUsageStats109PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetUsageStats109PreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. With the one-argument inflate, parent is null, so
    // the root's own layout params are not applied.
    View root = inflater.inflate(R.layout.appwidget_usage_stats_109_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetUsageStats109PreviewBinding bind(@NonNull View rootView) {
    return new AppwidgetUsageStats109PreviewBinding(rootView);
  }
}
