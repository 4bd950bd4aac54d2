/*
 * Gives typed access to the inflated appwidget_weather_clock_card2_preview layout: a
 * RelativeLayout root with time, date, weather and summary texts. Inflation goes through bind. Its
 * constructor looks up the four texts by id and reuses the root as parentLayout.
 */
package com.jalnezo.widget.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.example.raccoon.dialogwidget.R;
import unnamed.BindingRoot;

/** Typed references to the views of appwidget_weather_clock_card2_preview. */
public final class AppwidgetWeatherClockCard2PreviewBinding implements BindingRoot {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final RelativeLayout parentLayout;
  @NonNull
  public final TextView timeTv;
  @NonNull
  public final TextView dateTv;
  @NonNull
  public final TextView weatherTv;
  @NonNull
  public final TextView summaryTv;

  private AppwidgetWeatherClockCard2PreviewBinding(@NonNull View rootView) {
    this.rootView = (RelativeLayout) rootView;
    // parentLayout is the root cast a second time, so parentLayout and getRoot() return the same
    // RelativeLayout.
    this.parentLayout = (RelativeLayout) rootView;
    // Each of the four text lookups searches the whole subtree under the root, so their order does
    // not matter.
    this.timeTv = rootView.findViewById(R.id.time_tv);
    this.dateTv = rootView.findViewById(R.id.date_tv);
    this.weatherTv = rootView.findViewById(R.id.weather_tv);
    this.summaryTv = rootView.findViewById(R.id.summary_tv);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetWeatherClockCard2PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetWeatherClockCard2PreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, and parent is joined by the addView below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.appwidget_weather_clock_card2_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetWeatherClockCard2PreviewBinding bind(@NonNull View rootView) {
    return new AppwidgetWeatherClockCard2PreviewBinding(rootView);
  }
}
