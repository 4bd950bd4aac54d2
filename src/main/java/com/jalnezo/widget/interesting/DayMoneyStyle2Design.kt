/*
 * Sets up the Style2 day-money widget's settings editor as four pages: settings, background, font
 * and colors, and touch action. Each page is filled inside apply and finished with build().
 * Compared with Style1, it drops the shape page and configures the radius feature instead of
 * adding it by class. It also uses a one-argument font size and adds an accent color, two size
 * settings and a launch action.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.widget.interesting.feature.DayMoneyDetailTipFeature
import unnamed.BackgroundDefaults as WidgetDefaults
import unnamed.WidgetDesign

/**
 * Settings editor for Style2; the first page mirrors Style1 so both styles read the same salary,
 * time, lunch and day keys, then adds the calendar's options.
 */
class DayMoneyStyle2Design : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            addFeature(CommTemplateFloat0Feature(getString(R.string.day_money_monthly_salary), 5000F))
            addFeatureClass(CommChooseWorkTimeFeature::class.java)

            // 午休
            addFeature(CommTemplateFloat1Feature(getString(R.string.day_money_lunch_break)))

            // 工作天数
            addFeature(CommTemplateInt0Feature(getString(R.string.day_money_working_days)))

            // The detail tip ends the fields shared with Style1.
            addFeatureClass(DayMoneyDetailTipFeature::class.java)

            // The calendar's lunar line and first day of the week.
            addFeature(CommTemplateBoolean0Feature(getString(R.string.design_show_lunar), false, false))
            // Unlike the lunar toggle above, this one takes two option labels, Monday and Sunday,
            // rather than two booleans.
            addFeature(CommTemplateBoolean1Feature(getString(R.string.design_first_day_of_the_week), getString(R.string.design_monday), getString(R.string.design_sunday)))
        }.build()
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            addFeatureClass(CommBgAlphaFeature::class.java)
            // The explicit default comes from the same BackgroundDefaults object that
            // DayMoneyStyle1Widget takes its default font color from.
            addFeature(CommBgRadiusFeature(true, WidgetDefaults.defaultRadius))
        }.build()
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            // The single 14 here contrasts with the three numbers Style1 passes.
            addFeature(CommFontSizeFeature(14))
            addFeatureClass(CommFontColorFeature::class.java)
            // A second color beside the font color, labeled with the accent-color string.
            addFeature(CommTemplateColor0Feature(getString(R.string.design_accent_color), false))
            // The lunar and month sizes, with the widget's defaults 8 and 70.
            addFeature(CommTemplateProgress1Feature(getString(R.string.design_lunar_font_size), 8, 4, 30, false))
            addFeature(CommTemplateProgress2Feature(getString(R.string.design_month_font_size), 70, 40, 120))
        }.build()
        // Style1's editor has no such page; its widget instead gives taps fixed behavior in
        // onClick.
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            addFeature(CommLaunchFeature(getString(R.string.execute_action)))
        }.build()
    }
}
