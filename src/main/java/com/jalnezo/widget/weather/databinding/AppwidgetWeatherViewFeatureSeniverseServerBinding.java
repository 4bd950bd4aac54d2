/*
 * Gives typed access to the inflated appwidget_weather_view_feature_seniverse_server layout: a
 * LinearLayout root with getPriKeyTv, textPrivateKey, a findLayout row and textCity. The
 * constructor, reached through bind, resolves the four views once by id and keeps them for the
 * binding's lifetime.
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

/** Typed references to the views of appwidget_weather_view_feature_seniverse_server. */
public final class AppwidgetWeatherViewFeatureSeniverseServerBinding implements BindingRoot {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView getPriKeyTv;
  @NonNull
  public final TextView textPrivateKey;
  @NonNull
  public final LinearLayout findLayout;
  @NonNull
  public final TextView textCity;

  private AppwidgetWeatherViewFeatureSeniverseServerBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.getPriKeyTv = rootView.findViewById(R.id.get_pri_key_tv);
    this.textPrivateKey = rootView.findViewById(R.id.text_private_key);
    // The cast to LinearLayout happens at this assignment, so another view type under find_layout
    // throws ClassCastException here.
    this.findLayout = rootView.findViewById(R.id.find_layout);
    this.textCity = rootView.findViewById(R.id.text_city);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetWeatherViewFeatureSeniverseServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetWeatherViewFeatureSeniverseServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with false, as the one-argument inflate passes, returns a detached view with
    // no parent layout params applied.
    View root = inflater.inflate(R.layout.appwidget_weather_view_feature_seniverse_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetWeatherViewFeatureSeniverseServerBinding bind(@NonNull View rootView) {
    return new AppwidgetWeatherViewFeatureSeniverseServerBinding(rootView);
  }
}
