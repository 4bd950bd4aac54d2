/*
 * Defines the settings pages for ClockStyle4Widget, using the same four-page layout as the other
 * clock designs. The clock page also gets font color and size, because this widget draws a text
 * clock. Each page is built inside apply and committed after its features are added.
 */
package com.jalnezo.widget.clock

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.clock.feature.Analog2222StyleFeature

import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class ClockStyle4Design: WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            addFeatureInstance(CommBgRadiusFeature(true, BackgroundDefaults.defaultRadius))
        }.commit()
        addPage(R.drawable.ic_tab_clock, R.string.design_clock).apply {
            // The Analog2222 flag also decides the widget's light or dark layout, its background
            // color and its fallback font color.
            addFeature(Analog2222StyleFeature::class.java)
            addFeature(CommFontColorFeature::class.java)
            // The first argument, 14, is the same value the widget passes as the fallback to
            // getFontSize, so the two agree when no size is stored.
            addFeatureInstance(CommFontSizeFeature(14, 8, 24))
        }.commit()
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            addFeatureInstance(CommSquareFeature(true))
            addFeatureInstance(CommAndroidSquareGravityFeature(true))
            addFeature(CommWgtPaddingFeature::class.java)
        }.commit()
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            addFeature(CommLaunchFeature::class.java)
        }.commit()
    }
}
