/*
 * Gives typed access to the inflated appwidget_weather_view_feature_dw_server layout, which
 * DwServerFeature drives. That feature shows or hides the root LinearLayout, takes taps on
 * dwFindLayout to open the city picker, and writes the stored city name into dwTextCity.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;

/** Typed references to the views of appwidget_weather_view_feature_dw_server. */
public final class AppwidgetWeatherViewFeatureDwServerBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout dwFindLayout;
  @NonNull
  public final TextView dwTextCity;

  private AppwidgetWeatherViewFeatureDwServerBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    // Both children are resolved once, here. Because the constructor runs only from bind, a caller
    // that passes its own view gets the same two lookups.
    this.dwFindLayout = rootView.findViewById(R.id.dw_find_layout);
    this.dwTextCity = rootView.findViewById(R.id.dw_text_city);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetWeatherViewFeatureDwServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetWeatherViewFeatureDwServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation; attaching is left to addView below and happens only on
    // request.
    View root = inflater.inflate(R.layout.appwidget_weather_view_feature_dw_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetWeatherViewFeatureDwServerBinding bind(@NonNull View rootView) {
    return new AppwidgetWeatherViewFeatureDwServerBinding(rootView);
  }
}
