/*
 * Defines the design editor for Calendar2x2Widget as five pages added in order: calendar,
 * background, colours, square shape and touch action. Each page is created with addPage, filled
 * with features, and closed with commit before the next one begins. The features write the style
 * values the widget reads when drawing and handling taps.
 */
package com.jalnezo.widget.calendar

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CalendarDataSourceFeature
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
import com.jalnezo.widget.calendar.feature.CalendarPermissionFeature

import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class Calendar2x2WidgetDesign  : WidgetDesign() {
    override fun onCreateFragment() {
        // Its title is the same design_calendar string that Calendar2x2Widget.onClick passes when
        // permission is missing, so that tap lands on this page and its permission feature.
        val calendarPage = addPage(R.drawable.ic_tab_calendar, getString(R.string.design_calendar))
        calendarPage.addFeature(CalendarPermissionFeature::class.java)
        calendarPage.addFeature(CalendarDataSourceFeature::class.java)
        calendarPage.commit()

        val bgPage =
            addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bgPage.addFeature(CommBgColorFeature::class.java)
        bgPage.addFeature(CommBgPictureFeature::class.java)
        bgPage.addFeature(CommBgAlphaFeature::class.java)
        // The default radius matches the fallback the widget's preview passes to readRadius.
        bgPage.addFeature(CommBgRadiusFeature(true, BackgroundDefaults.defaultRadius))
        bgPage.commit()

        val fontPage = addPage(R.drawable.ic_tab_font, getString(R.string.design_color))
        fontPage.addFeature(CommFontColorFeature::class.java)
        // Supplies the accent colour, with its alpha option, that the widget reads through
        // getColorWithAlpha for the month label and the summary row.
        fontPage.addFeature(
            CommTemplateColor0Feature(        getString(R.string.design_accent_color), true, getString(R.string.design_accent_color_alpha)))
        fontPage.commit()

        val squarePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // The true here matches the default the widget passes to isSquareWithDefault.
        squarePage.addFeature(CommSquareFeature(true))
        squarePage.addFeature(CommAndroidSquareGravityFeature())
        squarePage.addFeature(CommWgtPaddingFeature::class.java)
        squarePage.commit()

        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        // The command saved here is what onClick launches before falling back to opening the
        // calendar.
        touchPage.addFeature(CommLaunchFeature(getString(R.string.execute_action)))
        touchPage.commit()
    }
}
