/*
 * Builds the settings pages for CalendarPure4x2Widget, which names this class in its
 * @WidgetDesign2 annotation: background, font, calendar and touch action, each closed with
 * commit(). The features added here are the settings whose values CalendarPure4x2Widget reads back
 * from its style. Their defaults must therefore stay in step with the fallbacks used there, or a
 * fresh widget would differ from what these pages show.
 */
package com.jalnezo.widget.calendar

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature

import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class CalendarPure4x2WidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {

        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            addFeatureClass(CommBgAlphaFeature::class.java)
            addFeature(CommBgRadiusFeature(true, BackgroundDefaults.defaultRadius))
            commit()
        }

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFeatureClass(CommFontColorFeature::class.java)
            addFeatureClass(CommFontAlphaFeature::class.java)
            // Accent color with its own alpha control; at night the widget overwrites this value
            // in a cloned style, so the chosen accent shows only in day mode.
            addFeature(CommTemplateColor0Feature(getString(R.string.design_accent_color), true, getString(R.string.design_accent_color_alpha)))
            // Calendar font size defaults to 14 within 4 to 30, the same 14 the widget falls back
            // to; the lunar size below likewise defaults to 8.
            addFeature(CommTemplateProgress0Feature(getString(R.string.design_calendar_font_size), 14, 4, 30, false))
            addFeature(CommTemplateProgress1Feature(getString(R.string.design_lunar_font_size), 8, 4, 30, false))
            commit()
        }

        addPage(R.drawable.ic_tab_calendar, getString(R.string.design_calendar)).apply {
            // Show-lunar defaults to off, matching isBoolean0Checked(style, false) in the widget.
            addFeature(CommTemplateBoolean0Feature(getString(R.string.design_show_lunar), false, false))
            // Its checked state drives getCalendarFirstDay, which switches the header and grid
            // offset between 0 and 1.
            addFeature(CommTemplateBoolean1Feature(getString(R.string.design_first_day_of_the_week), getString(R.string.design_monday), getString(R.string.design_sunday)))
            commit()
        }

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // Stores the command that onClick launches; leaving it empty makes taps open the
            // calendar.
            addFeature(CommLaunchFeature(getString(R.string.execute_action)))
            commit()
        }

    }
}
