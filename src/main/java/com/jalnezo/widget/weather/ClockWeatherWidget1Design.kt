/*
 * Builds the settings screen for ClockWeatherWidget1 as five tabbed pages: background, font,
 * weather, clock and touch events. Each page is a list of feature objects, added either by class
 * or as instances built with a label and numeric limits. ClockWeatherWidget1 reads the values
 * these features hold through the same feature classes, for example font size, marquee flag, time
 * zone and the two launch targets.
 */
package com.jalnezo.widget.weather

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import com.jalnezo.widget.weather.feature.SeniverseFeature
import com.jalnezo.widget.weather.feature.WeatherIconStyleFeature
import com.jalnezo.widget.weather.feature.WeatherServerFeature
import unnamed.WidgetDesign
import unnamed.addPage

class ClockWeatherWidget1Design : WidgetDesign() {
    override fun onCreateFragment() {
        // Background color, picture, alpha and corner radius. The widget's onItemPreviewView
        // resets the radius through this feature before drawing its preview.
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title) {
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            addFeatureClass(CommBgAlphaFeature::class.java)
            addFeatureClass(CommBgRadiusFeature::class.java)
        }
        addPage(R.drawable.ic_tab_font, R.string.design_font_title) {
            addFeatureClass(CommFontColorFeature::class.java)
            // The text content, marquee toggle and two size sliders supply customText, marquee,
            // textSize and customTextSize in onUpdateView. Both sliders run from 4 to 40, with
            // defaults of 20 and 14 that match the fallbacks used there.
            addFeature(CommTextContentFeature(getString(R.string.custom_text_tip)))
            addFeature(CommTemplateBoolean0Feature(getString(R.string.design_marquee), false, false))
            addFeatureClass(CommFontAlphaFeature::class.java)
            addFeature(CommFontSizeFeature(20, 4, 40, getString(R.string.design_time_font_size)))
            addFeature(
                CommTemplateProgress0Feature(
                    getString(R.string.design_custom_text_font_size),
                    14,
                    4,
                    40,
                    true
                )
            )
        }
        // This page title is the string onClick passes to startDesignActivityCheckTab, which is
        // how a tap with no city opens this tab.
        addPage(R.drawable.ic_tab_weather, R.string.design_weather) {
            addFeatureClass(WeatherIconStyleFeature::class.java)
            addFeatureClass(WeatherServerFeature::class.java)
            addFeatureClass(DwServerFeature::class.java)
            addFeatureClass(SeniverseFeature::class.java)
        }
        addPage(R.drawable.ic_tab_clock, R.string.design_clock) {
            addFeatureClass(CommTimeZoneFeature::class.java)
        }
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event) {
            // ClockWeatherWidget1.onClick reads the first launch setting for the date area and the
            // second for the weather area.
            addFeature(CommLaunchFeature0(getString(R.string.design_click_date_action)))
            addFeature(CommLaunchFeature1(getString(R.string.design_click_weather_action)))
        }
    }
}
