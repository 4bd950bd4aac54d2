/*
 * Binds the network stats layout, exposing its RelativeLayout root and the bg_layout FrameLayout.
 * It can be reached through either inflate overload or through bind on an existing view.
 */
package com.jalnezo.widget.system.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;

/** Typed references to the views of appwidget_system_panel_network_stats_2 that the preview colours. */
public final class AppwidgetSystemPanelNetworkStats2Binding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final FrameLayout bgLayout;

  private AppwidgetSystemPanelNetworkStats2Binding(@NonNull View rootView) {
    // The cast requires the layout's root element to be a RelativeLayout.
    this.rootView = (RelativeLayout) rootView;
    this.bgLayout = rootView.findViewById(R.id.bg_layout);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSystemPanelNetworkStats2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSystemPanelNetworkStats2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call yields the inflated RelativeLayout itself. parent only
    // supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.appwidget_system_panel_network_stats_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSystemPanelNetworkStats2Binding bind(@NonNull View rootView) {
    return new AppwidgetSystemPanelNetworkStats2Binding(rootView);
  }
}
