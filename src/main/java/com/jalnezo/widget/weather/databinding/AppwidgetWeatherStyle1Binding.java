/*
 * Gives typed access to the inflated appwidget_weather_style_1 layout. Its RelativeLayout root
 * holds a FrameLayout background, a weather icon, and texts for current temperature, current
 * weather, current info, update time, air flag and city name. All eight child lookups happen in
 * the constructor, which bind calls on a ready view. Each field therefore stays tied to the view
 * present at bind time.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;

/** Typed references to the views of appwidget_weather_style_1. */
public final class AppwidgetWeatherStyle1Binding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final FrameLayout bgLayout;
  @NonNull
  public final TextView curTemTv;
  @NonNull
  public final TextView curWeaTv;
  @NonNull
  public final ImageView weatherIconImg;
  @NonNull
  public final TextView curInfoTv;
  @NonNull
  public final TextView updateTimeTv;
  @NonNull
  public final TextView airFlagTv;
  @NonNull
  public final TextView cityNameTv;

  private AppwidgetWeatherStyle1Binding(@NonNull View rootView) {
    // The root must be a RelativeLayout, or this cast throws.
    this.rootView = (RelativeLayout) rootView;
    this.bgLayout = rootView.findViewById(R.id.bg_layout);
    this.curTemTv = rootView.findViewById(R.id.cur_tem_tv);
    this.curWeaTv = rootView.findViewById(R.id.cur_wea_tv);
    // The icon is looked up between the texts, but order has no effect, since every findViewById
    // searches the tree from the root.
    this.weatherIconImg = rootView.findViewById(R.id.weather_icon_img);
    this.curInfoTv = rootView.findViewById(R.id.cur_info_tv);
    this.updateTimeTv = rootView.findViewById(R.id.update_time_tv);
    this.airFlagTv = rootView.findViewById(R.id.air_flag_tv);
    this.cityNameTv = rootView.findViewById(R.id.city_name_tv);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetWeatherStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetWeatherStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes layout params; addView below attaches the
    // view when attachToParent is set.
    View root = inflater.inflate(R.layout.appwidget_weather_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetWeatherStyle1Binding bind(@NonNull View rootView) {
    return new AppwidgetWeatherStyle1Binding(rootView);
  }
}
