/*
 * Defines the settings pages for the 2×2 clock widget: background, clock style, shape and touch
 * action. Each page is added with addPage, filled inside apply and then committed. The clock page
 * holds only the Analog2222 style feature, whose flag the widget uses to choose between its light
 * and dark layouts and background colors.
 */
package com.jalnezo.widget.clock

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.clock.feature.Analog2222StyleFeature

import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class Clock2222WidgetDesign: WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            // The default radius is the same BackgroundDefaults.defaultRadius that the widget
            // passes to setBackground.
            addFeatureInstance(CommBgRadiusFeature(true, BackgroundDefaults.defaultRadius))
        }.commit()
        addPage(R.drawable.ic_tab_clock, R.string.design_clock).apply {
            addFeature(Analog2222StyleFeature::class.java)
        }.commit()
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            addFeatureInstance(CommSquareFeature(true))
            addFeatureInstance(CommAndroidSquareGravityFeature(true))
            addFeature(CommWgtPaddingFeature::class.java)
        }.commit()
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // The launch feature supplies the command that Clock2222Widget.onClick runs when
            // parent_layout is tapped.
            addFeature(CommLaunchFeature::class.java)
        }.commit()
    }
}
