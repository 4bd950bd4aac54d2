package com.jalnezo.widget.clock

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature

import unnamed.WidgetDesign

/**
 * Editor pages for the card clock: background, font, clock format and time zone, shape and the
 * two tap actions (clock and date), each feature writing a key that CardClockWidget reads.
 */
class CardClockDesign : WidgetDesign() {
    override fun onCreateFragment() {
        // apply returns the page, so build runs on it after its features are added.
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            addFeature(CommBgRadiusFeature::class.java)
        }.build()
        // The font page has colour, alpha and size; the Android 12 clock #2 design has no font
        // page.
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFeature(CommFontColorFeature::class.java)
            addFeature(CommFontAlphaFeature::class.java)
            // The card reads the size with a default of 14; the clock adds 10 and the week takes 2.
            addFeature(CommFontSizeFeature(14))
        }.build()
        addPage(R.drawable.ic_tab_clock, R.string.design_clock).apply {
            // The card's clock falls back to HH:mm.
            addFeature(ClockTextFormatFeature("HH:mm"))
            addFeature(CommTimeZoneFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            // Square defaults to off, as the card reads it with isSquareWithDefault(style, false).
            addFeature(CommSquareFeature(false))
            addFeature(CommAndroidSquareGravityFeature(true))
            addFeature(CommWgtPaddingFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // 0 and 1 are separate features so the clock and the date each keep their own tap
            // action; getString resolves the labels in the current locale.
            addFeature(CommLaunchFeature0(getString(R.string.design_click_time_action)))
            addFeature(CommLaunchFeature1(getString(R.string.design_click_date_action)))
        }.build()
    }
}
