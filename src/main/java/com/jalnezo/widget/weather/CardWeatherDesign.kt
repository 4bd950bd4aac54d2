/*
 * Declares a five-tab design screen: background colour, picture, alpha and radius; font colour,
 * alpha and size; weather server settings and icon style; square gravity with widget padding; and
 * a tap action. Every tab is opened with addPage, filled inside apply and closed with finish().
 * Every feature except the launch one is passed by class.
 */
package com.jalnezo.widget.weather

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import com.jalnezo.widget.weather.feature.SeniverseFeature
import com.jalnezo.widget.weather.feature.WeatherIconStyleFeature
import com.jalnezo.widget.weather.feature.WeatherServerFeature
import unnamed.WidgetDesign

class CardWeatherDesign: WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            addFeature(CommBgRadiusFeature::class.java)
        }.finish()

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFeature(CommFontColorFeature::class.java)
            addFeature(CommFontAlphaFeature::class.java)
            addFeature(CommFontSizeFeature::class.java)
        }.finish()


        // Unlike BubbleWeatherDesign, this weather tab also offers WeatherIconStyleFeature. In
        // BlockWeatherWidget, that setting decides whether an icon is tinted, and "def" leaves it
        // untinted.
        addPage(R.drawable.ic_tab_weather, R.string.design_weather).apply {
            addFeature(DwServerFeature::class.java)
            addFeature(SeniverseFeature::class.java)
            addFeature(WeatherServerFeature::class.java)
            addFeature(WeatherIconStyleFeature::class.java)
        }.finish()

        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            addFeature(CommAndroidSquareGravityFeature::class.java)
            addFeature(CommWgtPaddingFeature::class.java)
        }.finish()

        // The launch feature here is labelled with the click-weather-action string, while
        // BubbleWeatherDesign uses the click-head-action string.
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            addFeatureInstance(
                CommLaunchFeature(getString(R.string.design_click_weather_action)))
        }.finish()
    }
}
