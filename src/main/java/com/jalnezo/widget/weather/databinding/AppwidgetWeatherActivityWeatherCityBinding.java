/*
 * Gives typed access to the inflated appwidget_weather_activity_weather_city layout: a
 * LinearLayout root holding a toolbar, a tip text and the city RecyclerView. Inflation runs
 * through bind, whose constructor finds each child once by id. Later changes to the view tree are
 * therefore not reflected in these fields.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;

/** Typed references to the views of appwidget_weather_activity_weather_city. */
public final class AppwidgetWeatherActivityWeatherCityBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tipText;
  @NonNull
  public final RecyclerView cityListView;

  private AppwidgetWeatherActivityWeatherCityBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    // Each findViewById searches rootView and all its descendants, so the order of these three
    // lookups has no effect.
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.tipText = rootView.findViewById(R.id.tip_text);
    this.cityListView = rootView.findViewById(R.id.city_list_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetWeatherActivityWeatherCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetWeatherActivityWeatherCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching; attaching happens below, and only
    // on request.
    View root = inflater.inflate(R.layout.appwidget_weather_activity_weather_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetWeatherActivityWeatherCityBinding bind(@NonNull View rootView) {
    return new AppwidgetWeatherActivityWeatherCityBinding(rootView);
  }
}
