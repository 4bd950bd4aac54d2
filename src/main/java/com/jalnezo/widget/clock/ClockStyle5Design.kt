/*
 * Defines a reduced set of settings pages for ClockStyle5Widget: the background page has only a
 * radius, and the shape page has only gravity and padding. The widget draws a fixed background
 * drawable and has no square toggle. Each page is filled inside apply and committed afterwards.
 */
package com.jalnezo.widget.clock

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class ClockStyle5Design: WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFeatureInstance(CommBgRadiusFeature(true, BackgroundDefaults.defaultRadius))
        }.commit()
        addPage(R.drawable.ic_tab_clock, R.string.design_clock).apply {
            addFeature(CommFontColorFeature::class.java)
            // 14 is also the fallback that ClockStyle5Widget passes to getFontSize.
            addFeatureInstance(CommFontSizeFeature(14, 8, 24))
        }.commit()
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            // There is no square feature here, matching the widget, which reads only gravity from
            // this page.
            addFeatureInstance(CommAndroidSquareGravityFeature(true))
            addFeature(CommWgtPaddingFeature::class.java)
        }.commit()
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            addFeature(CommLaunchFeature::class.java)
        }.commit()
    }
}
