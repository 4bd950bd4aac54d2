/*
 * Builds the settings tabs for the month-and-time widget, one page per run block, in the order
 * written. The features on these pages write into the style that
 * MonthWidthTimeClockWidget.onUpdateView reads. Template colour 0 becomes the tint of the week
 * background, template colour 1 becomes the hour and minute colour, and the two launch features
 * supply the commands for taps on the week and time areas.
 */
package com.jalnezo.widget.clock

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommHourMinuteTimeFormatFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class MonthWidthTimeWidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        run {
            val page = addPage(R.drawable.ic_tab_background, R.string.design_radius)
            // Uses the same BackgroundDefaults.defaultRadius that the widget passes to readRadius,
            // so an unset radius looks the same here and on the widget.
            page.addSingleFeature(CommBgRadiusFeature(true, BackgroundDefaults.defaultRadius))
            page.finishPage()
        }

        run {
            val page = addPage(R.drawable.ic_tab_font, R.string.design_date)
            page.addFeature(CommFontColorFeature(getString(R.string.design_date_font_color)))
            page.addFeature(CommFontAlphaFeature(getString(R.string.design_date_font_color_alpha)))
            // The date page's background colour is template colour 0, which the widget uses as the
            // week trapezoid tint. In night mode the widget replaces it with 0xD03838 at full
            // alpha.
            page.addFeature(CommTemplateColor0Feature(getString(R.string.design_date_bg_color),
                    true, getString(R.string.design_date_bg_color_alpha)))
            page.finishPage()
        }

        run{
            val page = addPage(R.drawable.ic_tab_font, R.string.design_time)
            // The widget splits whatever time format it reads at ":" into hour and minute parts,
            // so a chosen format is used as two halves.
            page.addFeatureClass(CommHourMinuteTimeFormatFeature::class.java)
            // Template colour 1 colours the hour and minute clocks. The widget caps the separator
            // dots at alpha 127 and, in night mode, overrides this colour with the theme colour.
            page.addFeature(CommTemplateColor1Feature(getString(R.string.design_time_font_color),
                    getString(R.string.design_time_font_color_alpha)))
            page.addFeature((CommBgColorFeature(getString(R.string.design_time_bg_color))))
            page.addFeature((CommBgAlphaFeature(getString(R.string.design_time_bg_alpha))))
            page.finishPage()
        }
        //时钟设置
        run{
            val page = addPage(R.drawable.ic_tab_clock, R.string.design_clock)
            page.addFeatureClass(CommTimeZoneFeature::class.java)
            page.finishPage()
        }
        //对齐
        run{
            val page = addPage(R.drawable.ic_tab_align, R.string.design_align)
            // If the style holds no gravity, the widget falls back to Gravity.CENTER through
            // readGravity's default argument.
            page.addFeature(CommAndroidSquareGravityFeature(0))
            page.addFeatureClass(CommWgtPaddingFeature::class.java)
            page.finishPage()
        }

        run {
            val page = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
            // Launch feature 0 is read when week_wrap is tapped and launch feature 1 when
            // time_wrap is tapped, in the order added here.
            page.addFeature(CommLaunchFeature0(getString(R.string.design_click_date_action)))
            page.addFeature(CommLaunchFeature1(getString(R.string.design_click_time_action)))
            page.finishPage()
        }
    }
}
