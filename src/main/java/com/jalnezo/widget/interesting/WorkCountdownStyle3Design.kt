/*
 * Builds the customisation screen for a work-countdown widget as four tabs. Each tab is opened
 * with addPage, filled with addFeature calls inside apply, and closed with endPage before the next
 * one begins. The tabs cover gender and work hours; background color, picture, alpha and radius;
 * font color and size; and square shape, gravity and padding.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommGenderFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.WidgetDesign
import unnamed.BackgroundDefaults as RadiusDefaults

class WorkCountdownStyle3Design : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            addFeature(CommGenderFeature::class.java)
            // The work-time feature supplies the start and end times that widgets read through
            // CommChooseWorkTimeFeature.getStart and getEnd.
            addFeature(CommChooseWorkTimeFeature::class.java)
        }.endPage()

        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            // The radius, font-size, square and gravity features are passed as constructed
            // instances rather than classes; the radius one is built with
            // RadiusDefaults.defaultRadius.
            addFeature(CommBgRadiusFeature(true, RadiusDefaults.defaultRadius))
        }.endPage()

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFeature(CommFontColorFeature::class.java)
            addFeature(CommFontSizeFeature(16, 8, 26))
        }.endPage()

        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            addFeature(CommSquareFeature(false))
            addFeature(CommAndroidSquareGravityFeature())
            addFeature(CommWgtPaddingFeature::class.java)
        }.endPage()
    }
}
