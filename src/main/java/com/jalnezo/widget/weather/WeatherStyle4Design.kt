/*
 * Builds the settings screen of this weather style as four pages: background, font, weather
 * service and tap events. A single builder variable is reused. Each addPage result is stored in
 * mPage, features are added to it, and build() closes it before mPage is pointed at the next page.
 */
package com.jalnezo.widget.weather

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.widget.weather.feature.DwServerFeature

import unnamed.WidgetDesign

/**
 * 自定义设置界面
 */
class WeatherStyle4Design : WidgetDesign() {

    override fun onCreateFragment() {
        // Declared once and reassigned for every page; each value comes straight from addPage, so
        // the calls below act on the builder just returned.
        var mPage: WidgetDesign.PageBuilder?

        //背景设置
        mPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        mPage.addFeature(CommBgColorFeature::class.java)
        mPage.addFeature(CommBgPictureFeature::class.java)
        mPage.addFeature(CommBgAlphaFeature::class.java)
        mPage.addFeature(CommBgRadiusFeature::class.java)
        mPage.build()

        //字体设置
        mPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        mPage.addFeature(CommFontColorFeature::class.java)
        mPage.addFeature(CommFontSizeFeature::class.java)
        mPage.build()

        //天气服务
        mPage = addPage(R.drawable.ic_tab_weather, R.string.design_weather)
        // The weather-service page holds only the dw city feature, which hides its own row unless
        // the chosen server is "dw".
        mPage.addFeature(DwServerFeature::class.java)
        mPage.build()

        //事件设置
        mPage = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        // Three launch features, each of a different class and each given its own label from a
        // string resource: the time tap, the current-weather tap and the future-weather tap.
        mPage.addFeatureInstance(CommLaunchFeature0(getString(R.string.design_click_time_action)))
        mPage.addFeatureInstance(CommLaunchFeature(getString(R.string.design_click_weather_action)))
        mPage.addFeatureInstance(CommLaunchFeature1(getString(R.string.design_click_future_weather_action)))
        mPage.build()
    }
}
