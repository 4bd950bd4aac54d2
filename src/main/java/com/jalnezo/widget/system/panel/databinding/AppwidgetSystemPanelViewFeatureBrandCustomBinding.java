/*
 * Binds the brand toggle layout, whose root element is itself the RadioGroup, so no child lookup
 * is needed.
 */
package com.jalnezo.widget.system.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;

/** Typed references to the views of appwidget_system_panel_view_feature_brand_custom. */
public final class AppwidgetSystemPanelViewFeatureBrandCustomBinding implements BindingRoot {
  @NonNull
  private final RadioGroup rootView;
  @NonNull
  public final RadioGroup brandToggleGroup;

  private AppwidgetSystemPanelViewFeatureBrandCustomBinding(@NonNull View rootView) {
    this.rootView = (RadioGroup) rootView;
    // The root doubles as brandToggleGroup. Both references point at one RadioGroup, so a listener
    // or check applied through either affects the same view.
    this.brandToggleGroup = this.rootView;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSystemPanelViewFeatureBrandCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSystemPanelViewFeatureBrandCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the RadioGroup itself. Passing attachToParent as true
    // adds it to parent afterwards.
    View root = inflater.inflate(R.layout.appwidget_system_panel_view_feature_brand_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSystemPanelViewFeatureBrandCustomBinding bind(@NonNull View rootView) {
    return new AppwidgetSystemPanelViewFeatureBrandCustomBinding(rootView);
  }
}
