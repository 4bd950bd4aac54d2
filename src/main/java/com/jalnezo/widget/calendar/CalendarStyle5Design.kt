/*
 * Builds the design screen for CalendarStyle5Widget as four pages: background, colour, square
 * shape and touch action. Each page is filled with features and then finished with build(). The
 * widget reads these features' values from its style when it renders, so the settings here decide
 * the colours, the square and the click target.
 */
package com.jalnezo.widget.calendar

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class CalendarStyle5Design : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            addFeature(CommBgRadiusFeature(true, BackgroundDefaults.defaultRadius))
            build()
        }

        // This page has no font size feature; only colours can be set here.
        addPage(R.drawable.ic_tab_font, getString(R.string.design_color)).apply {
            addFeature(CommFontColorFeature::class.java)
            // The accent colour picker takes true and an alpha label. The widget reads this value
            // through getColorWithAlpha, so the alpha set here reaches the lunar date text.
            addFeature(CommTemplateColor0Feature(getString(R.string.design_accent_color), true, getString(R.string.design_accent_color_alpha)))
            build()
        }
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            // The widget reads this value with isSquareWithDefault(style, true), so the square
            // shows until the user turns it off.
            addFeature(CommSquareFeature(true))
            // The widget reads this gravity with Gravity.LEFT or Gravity.TOP as its fallback.
            addFeature(CommAndroidSquareGravityFeature())
            addFeature(CommWgtPaddingFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            addFeature(CommLaunchFeature(getString(R.string.execute_action)))
            build()
        }
    }
}
