/*
 * Builds the settings screen for a clock widget as four pages: background, clock, shape and touch.
 * Each page is opened with addPage using a tab icon and a title resource, filled with features
 * inside apply, and then committed, so every feature is added before commit is called. Features
 * given as a class are passed by type, while features that need arguments are built here as
 * instances.
 */
package com.jalnezo.widget.clock

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommHourMinuteTimeFormatFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.clock.feature.Analog1111StyleFeature

import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class Clock1111WidgetDesign: WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            // The radius feature starts from BackgroundDefaults.defaultRadius, the same constant
            // the clock widgets in this package pass to setBackground.
            addFeatureInstance(CommBgRadiusFeature(true, BackgroundDefaults.defaultRadius))
        }.commit()
        addPage(R.drawable.ic_tab_clock, R.string.design_clock).apply {
            // Among these designs, only this clock page adds the hour-minute format and time zone
            // features next to the style feature.
            addFeature(Analog1111StyleFeature::class.java)
            addFeature(CommHourMinuteTimeFormatFeature::class.java)
            addFeature(CommTimeZoneFeature::class.java)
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
