/*
 * Builds the configuration screen for the chip weather widget as six tabbed pages: background,
 * font, head picture, alignment, weather and touch, in that order. Each page is opened with
 * addPage, given its features, and closed with finish before the next page starts. The weather
 * tab's title comes from design_weather, the same string the widgets pass when they open the
 * design screen at that tab.
 */
package com.jalnezo.widget.weather

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import com.jalnezo.widget.weather.feature.SeniverseFeature
import com.jalnezo.widget.weather.feature.WeatherServerFeature

import unnamed.WidgetDesign

/**
 * 天气气泡小部件配置界面
 */
class ChipWeatherDesign : WidgetDesign() {
    override fun onCreateFragment() {
        // 背景
        val bgPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        bgPage.addFeature(CommBgColorFeature::class.java)
        bgPage.addFeature(CommBgAlphaFeature::class.java)
        bgPage.finish()

        // 内容
        val fontPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        fontPage.addFeature(CommFontColorFeature::class.java)
        // Bold and head size are passed as built instances with their own constructor arguments,
        // not as classes like the other features.
        fontPage.addFeature(CommFontBoldFeature(0))
        fontPage.addFeature(CommFontAlphaFeature::class.java)
        fontPage.addFeature(CommFontSizeFeature::class.java)
        fontPage.finish()

        // 头像
        val headPage = addPage(R.drawable.ic_tab_head, R.string.design_head)
        headPage.addFeature(CommHeadPictureFeature::class.java)
        headPage.addFeature(CommHeadSizeFeature(48, 40))
        headPage.finish()

        // 对齐
        val alignPage = addPage(R.drawable.ic_tab_align, R.string.design_align)
        alignPage.addFeature(CommLayoutGravityFeature::class.java)
        alignPage.addFeature(CommLayoutGravityVerFeature::class.java)
        alignPage.finish()

        // 天气
        val weatherPage = addPage(R.drawable.ic_tab_weather, R.string.design_weather)
        // The server chosen here is what the widgets read with WeatherServerFeature.getServer,
        // which decides the text format and icon set.
        weatherPage.addFeature(WeatherServerFeature::class.java)
        weatherPage.addFeature(DwServerFeature::class.java)
        weatherPage.addFeature(SeniverseFeature::class.java)
        weatherPage.finish()

        // 触摸
        val touchPage = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        // The command set here is the one the widgets read through CommLaunchFeature.getCmd when
        // the head or icon is tapped.
        touchPage.addFeature(CommLaunchFeature(getString(R.string.design_click_action)))
        touchPage.finish()
    }
}
