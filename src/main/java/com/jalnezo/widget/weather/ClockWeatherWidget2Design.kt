/*
 * Builds the settings screen for a clock-and-weather widget as five pages: background, font,
 * weather source, clock, and tap actions. Each page comes from addPage, is filled with features
 * inside a run block where the page is the receiver, and is closed with build(). Features passed
 * by class take no arguments here. Those passed as instances carry a title string and, for some,
 * sizes, ranges or flags.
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
import com.jalnezo.comm.widget.global.feature.CommHourMinuteSecondTimeFormatFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature2
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import com.jalnezo.widget.weather.feature.SeniverseFeature
import com.jalnezo.widget.weather.feature.WeatherIconStyleFeature
import com.jalnezo.widget.weather.feature.WeatherServerFeature
import unnamed.WidgetDesign

class ClockWeatherWidget2Design : WidgetDesign() {

    override fun onCreateFragment() {
        // Each addPage takes a drawable and a string resource for the tab. The returned page is
        // reachable only inside its run block, so build() is the last call made on it.
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).run {
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            addFeatureClass(CommBgAlphaFeature::class.java)
            addFeatureClass(CommBgRadiusFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).run {
            addFeatureClass(CommFontColorFeature::class.java)
            addFeature(
                CommTextContentFeature(
                    getString(R.string.custom_text_tip)
                )
            )
            addFeature(CommTemplateBoolean0Feature(getString(R.string.design_marquee), false, false))
            addFeatureClass(CommFontAlphaFeature::class.java)
            // Named arguments give this size control a default of 36, a minimum of 30 and a
            // maximum of 46.
            addFeature(
                CommFontSizeFeature(
                    defVal = 36,
                    min = 30,
                    max = 46,
                    title = getString(R.string.design_time_and_weather_font_size)
                )
            )
            // Takes its title and numeric settings positionally, unlike the named arguments of the
            // size control above.
            addFeature(
                CommTemplateProgress0Feature(
                    getString(R.string.design_custom_text_font_size),
                    10,
                    10,
                    50,
                    true
                )
            )
            build()
        }

        addPage(R.drawable.ic_tab_weather, R.string.design_weather).run {
            // Puts the icon style and three server-related features on one page, while
            // WeatherStyle1Design offers only DwServerFeature.
            addFeatureClass(WeatherIconStyleFeature::class.java)
            addFeatureClass(WeatherServerFeature::class.java)
            addFeatureClass(DwServerFeature::class.java)
            addFeatureClass(SeniverseFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_clock, R.string.design_clock).run {
            addFeatureClass(CommHourMinuteSecondTimeFormatFeature::class.java)
            addFeatureClass(CommTimeZoneFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).run {
            // Each launch feature gets its own title resource, and the first two take that title
            // in the constructor.
            addFeature(CommLaunchFeature0(getString(R.string.design_click_time_action)))
            addFeature(CommLaunchFeature1(getString(R.string.design_click_date_action)))
            // CommLaunchFeature2 takes a number rather than a title, so the title is set
            // afterwards. Inside apply the receiver is the feature, so the label explicitly picks
            // the design's getString.
            addFeature(CommLaunchFeature2(0).apply { title = this@ClockWeatherWidget2Design.getString(R.string.design_click_weather_action) })
            build()
        }
    }

}
