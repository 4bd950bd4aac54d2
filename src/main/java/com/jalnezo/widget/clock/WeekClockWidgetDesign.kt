/*
 * Builds the settings screen for WeekClockWidget as six pages. Each page is opened with addPage
 * (tab icon and title), filled with features and closed with done() before pageBuilder moves to
 * the next. Several feature classes are the same ones WeekClockWidget reads in onUpdateView and
 * onClick.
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

class WeekClockWidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        var pageBuilder = addPage(R.drawable.ic_tab_background, R.string.design_radius)
        // Its default is the same BackgroundDefaults.DEFAULT_RADIUS the widget falls back to when
        // reading the radius.
        pageBuilder.addRadiusFeature(CommBgRadiusFeature(true, BackgroundDefaults.DEFAULT_RADIUS))
        pageBuilder.done()
        pageBuilder = addPage(R.drawable.ic_tab_font, R.string.design_week)
        pageBuilder.addFeature(CommFontColorFeature(getString(R.string.design_week_font_color)))
        pageBuilder.addFeature(CommFontAlphaFeature(getString(R.string.design_week_font_alpha)))
        // Template colour 0 tints the weekday tag; at night the widget overrides it, so changes
        // show only by day.
        pageBuilder.addFeature(CommTemplateColor0Feature(getString(R.string.design_week_bg_color), true, getString(R.string.design_week_bg_alpha)))
        pageBuilder.done()
        pageBuilder = addPage(R.drawable.ic_tab_font, R.string.design_time)
        pageBuilder.addFeatureClass(CommHourMinuteTimeFormatFeature::class.java)
        // Template colour 1 colours the clocks; at night the widget replaces it with the theme
        // colour.
        pageBuilder.addFeature(CommTemplateColor1Feature(getString(R.string.design_time_font_color), getString(R.string.design_time_font_color_alpha)))
        pageBuilder.addFeature(CommBgColorFeature(getString(R.string.design_time_bg_color)))
        pageBuilder.addFeature(CommBgAlphaFeature(getString(R.string.design_time_bg_alpha)))
        pageBuilder.done()
        pageBuilder = addPage(R.drawable.ic_tab_clock, R.string.design_clock)
        pageBuilder.addFeatureClass(CommTimeZoneFeature::class.java)
        pageBuilder.done()
        pageBuilder = addPage(R.drawable.ic_tab_align, R.string.design_align)
        // 0 is passed here, while the widget falls back to Gravity.CENTER when nothing is stored.
        pageBuilder.addFeature(CommAndroidSquareGravityFeature(0))
        pageBuilder.addFeatureClass(CommWgtPaddingFeature::class.java)
        pageBuilder.done()
        pageBuilder = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        // Launch 0 serves the week_wrap tap and launch 1 the time_wrap tap in
        // WeekClockWidget.onClick.
        pageBuilder.addFeature(CommLaunchFeature0(getString(R.string.design_click_date_action)))
        pageBuilder.addFeature(CommLaunchFeature1(getString(R.string.design_click_time_action)))
        pageBuilder.done()
    }
}
