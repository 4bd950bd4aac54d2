/*
 * Wraps the inflated emoji feature layout, exposing its LinearLayout root and the show_tv label.
 * Both inflate overloads end in bind, which just constructs the object.
 */
package com.jalnezo.widget.system.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;

/**
 * Typed references to the views of appwidget_system_panel_dynamic_island_emoji_feature; the emoji
 * images are found by id from the root.
 */
public final class AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView showTv;

  private AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    // Resolved once, at construction. bind never throws for a missing id, and showTv holds
    // whatever findViewById returns.
    this.showTv = rootView.findViewById(R.id.show_tv);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout's root. Adding it to parent is
    // left to the attachToParent flag.
    View root = inflater.inflate(R.layout.appwidget_system_panel_dynamic_island_emoji_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding bind(@NonNull View rootView) {
    return new AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding(rootView);
  }
}
