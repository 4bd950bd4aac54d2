/*
 * Declares the design screen for BubbleWeatherWidget as six tabs in order: background, font, head
 * picture, alignment, weather source and tap action. Each tab is opened with addPage, filled with
 * features and closed with finish(). Some features are passed by class; others are objects built
 * here with their own constructor arguments. The weather tab's title string is the one
 * BubbleWeatherWidget passes when it sends a user without a city id to this screen.
 */
package com.jalnezo.widget.weather

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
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
import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class BubbleWeatherDesign: WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            val shapeName = BackgroundDefaults.defaultRadius
            // The radius is added through addFeatureItem with arguments set here, unlike the
            // class-based background features above it.
            addFeatureItem(CommBgRadiusFeature(true, 4))
        }.finish()

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFeature(CommFontColorFeature::class.java)
            addFeatureInstance(CommFontBoldFeature(0))
            addFeature(CommFontAlphaFeature::class.java)
            addFeature(CommFontSizeFeature::class.java)
        }.finish()


        addPage(R.drawable.ic_tab_head, R.string.design_head).apply {
            addFeature(CommHeadPictureFeature::class.java)
            addFeatureInstance(CommHeadSizeFeature(50, 50))
        }.finish()

        addPage(R.drawable.ic_tab_align, R.string.design_align).apply {
            addFeature(CommLayoutGravityFeature::class.java)
            addFeature(CommLayoutGravityVerFeature::class.java)
        }.finish()

        // The weather tab is built through a local variable rather than apply, but it follows the
        // same add-then-finish order.
        var fragmentPage = addPage(R.drawable.ic_tab_weather, R.string.design_weather)
        fragmentPage.addFeature(WeatherServerFeature::class.java)
        fragmentPage.addFeature(DwServerFeature::class.java)
        fragmentPage.addFeature(SeniverseFeature::class.java)
        fragmentPage.finish()



        // The launch command chosen on this tab is the one BubbleWeatherWidget runs when chat_img
        // is tapped.
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            addFeatureInstance(
                CommLaunchFeature(getString(R.string.design_click_head_action))
            )
        }.finish()
    }
}
