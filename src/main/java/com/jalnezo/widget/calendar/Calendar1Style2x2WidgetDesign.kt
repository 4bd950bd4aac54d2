/*
 * Defines the settings pages for the 2x2 calendar widget, in order: background, font, colors,
 * calendar, shape and touch. Each page is started with addPage, filled with features by class or
 * by instance, and closed with build before the variable is reused for the next page. The values
 * these features store are read back in Calendar1Style2x2Widget's onUpdateView and onClick. The
 * numbers 11, 18 and 8 given here match the fallbacks onUpdateView passes when reading the three
 * sizes.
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
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.WidgetDesign

class Calendar1Style2x2WidgetDesign: WidgetDesign() {
    override fun onCreateFragment() {
        /**
         * 背景
         */
        var page: WidgetDesign.PageBuilder = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        page.addFeatureClass(CommBgColorFeature::class.java)
        page.addFeatureClass(CommBgPictureFeature::class.java)
        page.addFeatureClass(CommBgAlphaFeature::class.java)
        page.addFeatureClass(CommBgRadiusFeature::class.java)
        page.build()

        /**
         * 字体
         */
        page = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        page.addFeatureClass(CommFontColorFeature::class.java)
        page.addFeatureClass(CommFontAlphaFeature::class.java)
        var title = getString(R.string.design_font_size)
        // Main text size for week names and day numbers; onUpdateView also derives the lunar line
        // size from it as this value minus 5.
        page.addFeature(CommTemplateProgress1Feature(title, 11, 4, 24, false))
        title = getString(R.string.design_month_font_size)
        page.addFeature(CommTemplateProgress0Feature(title, 18, 10, 32, false))
        title = getString(R.string.shengxiao_year_font_size)
        // Size of the zodiac and year lines in the header.
        page.addFeature(CommTemplateProgress2Feature(title, 8, 4, 16))
        page.build()

        /**
         * 配色
         */
        page = addPage(R.drawable.ic_tab_palette, getString(R.string.design_color))
        title = getString(R.string.design_today_bg_color)
        val title2 = getString(R.string.design_today_bg_alpha)
        // Today's cell background color with its alpha; onUpdateView falls back to the accent
        // color at alpha 255.
        page.addFeature(CommTemplateColor1Feature(title, true, title2, 255))
        page.build()

        /**
         * 日历
         */
        page = addPage(R.drawable.ic_tab_calendar, getString(R.string.design_calendar))
        title = getString(R.string.design_show_lunar)
        // Shows or hides the lunar line in each cell; onUpdateView treats it as on when unset.
        page.addFeature(CommTemplateBoolean0Feature(title, false, true))
        title = getString(R.string.design_first_day_of_the_week)
        val option1 = getString(R.string.design_monday)
        val option2 = getString(R.string.design_sunday)
        // When checked, getCalendarFirstDay returns 1 and weeks start on Monday; otherwise weeks
        // start on Sunday.
        page.addFeature(CommTemplateBoolean1Feature(title, option1, option2))
        page.build()

        /**
         * 形状
         */
        page = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // Square mode is off by default, matching the widget's fallback. The gravity feature
        // places the content, and onUpdateView reads it with left-top as the fallback.
        page.addFeature(CommSquareFeature(false))
        page.addFeature(CommAndroidSquareGravityFeature())
        page.addFeatureClass(CommWgtPaddingFeature::class.java)
        page.build()

        /**
         * 触摸
         */
        page = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        title = getString(R.string.design_click_calendar_action)
        // The command set here is launched by onClick for any click that is not on the previous,
        // next or current button.
        page.addFeature(CommLaunchFeature(title))
        page.build()

    }
}
