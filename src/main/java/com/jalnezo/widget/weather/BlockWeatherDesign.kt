/*
 * Builds the designer screen for the block weather widget as four tab pages: background, font,
 * weather and touch event. Each page is started with addPage using an icon and a title, features
 * are added in order, and most pages end with build.
 */
package com.jalnezo.widget.weather

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import com.jalnezo.widget.weather.feature.SeniverseFeature
import com.jalnezo.widget.weather.feature.WeatherIconStyleFeature
import com.jalnezo.widget.weather.feature.WeatherServerFeature
import unnamed.BackgroundDefaults
import unnamed.WidgetDesign
import unnamed.extend

class BlockWeatherDesign : WidgetDesign() {
    override fun onCreateFragment() {
        // The radius feature is passed as a ready-made instance, so it can take the true flag and
        // BackgroundDefaults.defaultRadius, while the other features are given by class.
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
            .addFeature(CommBgColorFeature::class.java)
            .addFeature(CommBgAlphaFeature::class.java)
            .addFeatureInstance(CommBgRadiusFeature(true, BackgroundDefaults.defaultRadius))
            .build()
        addPage(R.drawable.ic_tab_font, R.string.design_font_title)
            .addFeature(CommFontColorFeature::class.java)
            .addFeature(CommFontAlphaFeature::class.java)
            .addFeature(CommFontSizeFeature::class.java)
            .build()
        // This page adds the Dw and Seniverse features, then ends with extend for the server and
        // icon style features instead of build.
        addPage(R.drawable.ic_tab_weather, R.string.design_weather)
            .addFeature(DwServerFeature::class.java)
            .addFeature(SeniverseFeature::class.java)
            .extend(WeatherServerFeature::class.java, WeatherIconStyleFeature::class.java)

        // The launch feature is created with a label string from resources for the click weather
        // action.
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
            .addLaunchFeature(CommLaunchFeature(getString(R.string.design_click_weather_action)))
            .build()
    }
}
