/*
 * Builds the settings pages for a weather widget style: background, font, weather source, square
 * shape and touch actions. Each page is created by addPage with an icon and a title, then features
 * are added. The page is finished either with build() or through a helper that receives the
 * feature classes.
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
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import unnamed.MessageBuilder
import unnamed.DesignPages as UpdateDialogClickListener
import unnamed.WidgetDesign

class WeatherStyle3Design : WidgetDesign() {

    override fun onCreateFragment() {
        var page = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        page.addFeature(CommBgColorFeature::class.java)
        page.addFeature(CommBgPictureFeature::class.java)
        // Alpha and radius go through the helper named addClassesAndBuild, and no separate build()
        // call follows for this page.
        UpdateDialogClickListener.addClassesAndBuild(page, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)

        page = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        page.addFeature(CommFontColorFeature::class.java)
        page.addFeature(CommFontSizeFeature::class.java)
        page.build()

        page = addPage(R.drawable.ic_tab_weather, R.string.design_weather)
        page.addFeature(DwServerFeature::class.java)
        page.build()

        // The square page is handed straight to MessageBuilder with false plus the gravity and
        // padding features, instead of being built here.
        MessageBuilder.addSquareFeature(false, addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
                CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)

        // These three launch features are added as instances with their own titles. They are the
        // same classes that WeatherStyle2Widget.onClick reads for time, weather and per area taps.
        page = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        page.addFeatureInstance(CommLaunchFeature0(getString(R.string.design_click_time_action)))
        page.addFeatureInstance(CommLaunchFeature(getString(R.string.click_weather_action)))
        page.addFeatureInstance(CommLaunchFeature1(getString(R.string.click_future_action)))
        page.build()
    }
}
