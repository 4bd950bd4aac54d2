/*
 * Builds a five-page settings screen for a simpler weather widget: background, font, weather
 * source, square layout and a single tap action. Each page is created with addPage, filled inside
 * a run block and closed with build().
 */
package com.jalnezo.widget.weather

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import unnamed.WidgetDesign

class WeatherStyle1Design : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).run {
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            addFeatureClass(CommBgAlphaFeature::class.java)
            addFeatureClass(CommBgRadiusFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).run {
            addFeatureClass(CommFontColorFeature::class.java)
            // Passed by class, so the font size gets no custom title or range here, unlike the
            // constructed one in ClockWeatherWidget2Design.
            addFeatureClass(CommFontSizeFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_weather, R.string.design_weather).run {
            // DwServerFeature is the only weather source feature on this page.
            addFeatureClass(DwServerFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).run {
            // Gravity and padding have their own page, which ClockWeatherWidget2Design does not
            // have.
            addFeatureClass(CommAndroidSquareGravityFeature::class.java)
            addFeatureClass(CommWgtPaddingFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).run {
            // There is only one tap action, and it takes its title from a string resource.
            addFeature(CommLaunchFeature(getString(R.string.design_click_weather_action)))
            build()
        }
    }

}
