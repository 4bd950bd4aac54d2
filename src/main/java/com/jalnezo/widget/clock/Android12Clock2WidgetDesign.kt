package com.jalnezo.widget.clock

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.clock.feature.AnalogClock2StyleFeature

import unnamed.WidgetDesign

/**
 * Editor pages for Android 12 clock #2: background, the face colour ("clock_style") and its
 * padding, square shape and touch action, as Android12Clock2Widget reads them.
 */
class Android12Clock2WidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        // apply returns the page, so build runs on it after its features are added.
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            // The same four background features, in the same order, as the card clock's background
            // page.
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            addFeature(CommBgRadiusFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_clock, R.string.design_clock).apply {
            addFeature(AnalogClock2StyleFeature::class.java)
            // Clock padding in dp: default 8, range 0 to 32, the widget's own fallback.
            addFeature(CommTemplateProgress0Feature(getString(R.string.design_clock_padding), 8, 0, 32, true))
        }.build()
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            // Square defaults to off, as the widget reads it with isSquareWithDefault(style, false).
            addFeature(CommSquareFeature(false))
            addFeature(CommAndroidSquareGravityFeature(true))
            // Widget padding, separate from the clock padding on the clock page.
            addFeature(CommWgtPaddingFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // One unlabelled launch feature; the card clock instead labels separate time and date
            // actions.
            addFeature(CommLaunchFeature())
        }.build()
    }
}
