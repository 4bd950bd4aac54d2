/*
 * Declares the design pages for the gold clock. The shape page holds the clock padding slider, the
 * gravity choice and the widget padding, and the touch page holds the launch command that the
 * widget's onClick reads back from the style.
 */
package com.jalnezo.widget.stardewvalley

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.WidgetDesign

class StardewvalleyGoldClock104WidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            // The widget reads this value back with readProgress and turns it into pixels on all
            // four sides of the clock.
            addFeature(CommTemplateProgress0Feature(getString(R.string.design_clock_padding), 0, 0, 32, false))
            addFeature(CommAndroidSquareGravityFeature())
            addFeatureClass(CommWgtPaddingFeature::class.java)
        }.build()

        // Nothing else goes on this page, so the tap action is the only click setting.
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            addFeatureClass(CommLaunchFeature::class.java)
        }.build()
    }
}
