/*
 * Gives typed access to the inflated appwidget_weather_block layout: a RelativeLayout root with a
 * parent layout, a background image, a weather icon, and city and data texts. bind wraps an
 * existing view. Its constructor resolves each child with a single findViewById.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;

/** Typed references to the views of appwidget_weather_block. */
public final class AppwidgetWeatherBlockBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final RelativeLayout parentLayout;
  @NonNull
  public final ImageView blockBgImg;
  @NonNull
  public final ImageView weatherIconImg;
  @NonNull
  public final TextView weatherCityTv;
  @NonNull
  public final TextView weatherDataTv;

  private AppwidgetWeatherBlockBinding(@NonNull View rootView) {
    this.rootView = (RelativeLayout) rootView;
    // parentLayout comes from a lookup by id. findViewById also checks rootView itself, so this
    // field is the root when the root carries parent_layout.
    this.parentLayout = rootView.findViewById(R.id.parent_layout);
    this.blockBgImg = rootView.findViewById(R.id.block_bg_img);
    this.weatherIconImg = rootView.findViewById(R.id.weather_icon_img);
    this.weatherCityTv = rootView.findViewById(R.id.weather_city_tv);
    this.weatherDataTv = rootView.findViewById(R.id.weather_data_tv);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetWeatherBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetWeatherBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off during inflation so that parent only lends layout params; addView below does
    // the attaching when it is asked for.
    View root = inflater.inflate(R.layout.appwidget_weather_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetWeatherBlockBinding bind(@NonNull View rootView) {
    return new AppwidgetWeatherBlockBinding(rootView);
  }
}
