/*
 * Gives typed access to the inflated appwidget_weather_view_feature_weather_server layout: a
 * LinearLayout root with the weatherServerGroup RadioGroup and two buttons, rbDw and rbSeniverse.
 * The constructor, called from bind, resolves the group and each button separately by id.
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

/** Typed references to the views of appwidget_weather_view_feature_weather_server. */
public final class AppwidgetWeatherViewFeatureWeatherServerBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RadioGroup weatherServerGroup;
  @NonNull
  public final RadioButton rbDw;
  @NonNull
  public final RadioButton rbSeniverse;

  private AppwidgetWeatherViewFeatureWeatherServerBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    // The group and the buttons come from separate lookups in the same tree. Checking a button
    // through its field and reading the group's checked id therefore act on the same views.
    this.weatherServerGroup = rootView.findViewById(R.id.weather_server_group);
    this.rbDw = rootView.findViewById(R.id.rb_dw);
    this.rbSeniverse = rootView.findViewById(R.id.rb_seniverse);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetWeatherViewFeatureWeatherServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetWeatherViewFeatureWeatherServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the view is attached below, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.appwidget_weather_view_feature_weather_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetWeatherViewFeatureWeatherServerBinding bind(@NonNull View rootView) {
    return new AppwidgetWeatherViewFeatureWeatherServerBinding(rootView);
  }
}
