/*
 * Gives typed access to the inflated appwidget_weather_view_feature_icon_style layout: a
 * LinearLayout root with a RadioGroup and two RadioButtons, rbIconDef and rbIconXinzhi. bind's
 * constructor resolves the group and both buttons separately. Callers can then check a button
 * directly or read the group's checked id.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;

/** Typed references to the views of appwidget_weather_view_feature_icon_style. */
public final class AppwidgetWeatherViewFeatureIconStyleBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RadioGroup iconStyleGroup;
  @NonNull
  public final RadioButton rbIconDef;
  @NonNull
  public final RadioButton rbIconXinzhi;

  private AppwidgetWeatherViewFeatureIconStyleBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.iconStyleGroup = rootView.findViewById(R.id.icon_style_group);
    // The buttons are found from the root, not from the group; findViewById searches every
    // descendant, so nesting does not affect the lookup.
    this.rbIconDef = rootView.findViewById(R.id.rb_icon_def);
    this.rbIconXinzhi = rootView.findViewById(R.id.rb_icon_xinzhi);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetWeatherViewFeatureIconStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetWeatherViewFeatureIconStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off during inflation, so parent only supplies layout params until the optional
    // addView below.
    View root = inflater.inflate(R.layout.appwidget_weather_view_feature_icon_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetWeatherViewFeatureIconStyleBinding bind(@NonNull View rootView) {
    return new AppwidgetWeatherViewFeatureIconStyleBinding(rootView);
  }
}
