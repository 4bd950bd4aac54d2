/*
 * Declares the widget's customization screens as four pages: background, colours, square shape and
 * touch action. Each page is filled with feature entries and closed by end(). The features chosen
 * here are the ones whose values CalendarLunar2x2Widget reads from its style: radius, font colour
 * and alpha, accent colour, squareness, gravity and launch command.
 */
package com.jalnezo.widget.calendar

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class CalendarLunar2x2WidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            addFeatureClass(CommBgAlphaFeature::class.java)
            // Takes BackgroundDefaults.DEFAULT_RADIUS, the same default the widget passes to
            // readRadius when no radius is stored.
            addFeature(CommBgRadiusFeature(true, BackgroundDefaults.DEFAULT_RADIUS))
            end()
        }
        addPage(R.drawable.ic_tab_font, getString(R.string.design_color)).apply {
            addFeatureClass(CommFontColorFeature::class.java)
            addFeatureClass(CommFontAlphaFeature::class.java)
            // Accent colour with its own alpha setting; the widget reads it through
            // getColorWithAlpha for the lunar month line.
            addFeature(
                CommTemplateColor0Feature(
                    getString(R.string.design_accent_color),
                    true,
                    getString(R.string.design_accent_color_alpha)
                )
            )
            end()
        }
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            // Constructed with true, matching the widget's isSquareWithDefault(style, true).
            addFeature(CommSquareFeature(true))
            addFeature(CommAndroidSquareGravityFeature())
            addFeatureClass(CommWgtPaddingFeature::class.java)
            end()
        }
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // Its stored command is what onClick launches before falling back to opening the
            // calendar.
            addFeature(CommLaunchFeature(getString(R.string.execute_action)))
            end()
        }

    }

}
