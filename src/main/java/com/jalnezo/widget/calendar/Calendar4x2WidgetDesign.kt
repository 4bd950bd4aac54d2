/*
 * Builds the settings screen for Calendar4x2Widget as four pages: calendar, background, font and
 * touch action. Each page is opened by addPage with an icon and a title, filled with features
 * inside a with block, and closed by endPage before the next addPage. The template features added
 * here store the values the widget reads back through the same feature classes. Boolean0 controls
 * the lunar text and Boolean1 the first day of the week. Color0 sets the accent, Progress0 to
 * Progress2 set the day, lunar and month text sizes, and CommLaunchFeature holds the tap command.
 */
package com.jalnezo.widget.calendar

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CalendarDataSourceFeature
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
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.widget.calendar.feature.CalendarPermissionFeature

import unnamed.BackgroundDefaults as WidgetDefaults
import unnamed.WidgetDesign

class Calendar4x2WidgetDesign : WidgetDesign() {
    /**
     * The calendar page comes first; its title string design_calendar is the same one onClick
     * passes to startDesignActivityCheckTab when permission is missing, so that tab holds the
     * permission feature.
     */
    override fun onCreateFragment() {
        //日历专属配置
        with(addPage(R.drawable.ic_tab_calendar, getString(R.string.design_calendar))) {
            //请注意有些权限需要始终配置
            addFeatureClass(CalendarPermissionFeature::class.java)
            //日历数据源
            addFeatureClass(CalendarDataSourceFeature::class.java)
            //农历
            addFeature(
                CommTemplateBoolean0Feature(
                    getString(R.string.design_show_lunar),
                    false,
                    false
                )
            )
            //设置一周第一天
            addFeature(
                CommTemplateBoolean1Feature(
                    getString(R.string.design_first_day_of_the_week),
                    getString(R.string.design_monday),
                    getString(R.string.design_sunday),
                )
            )
            endPage()
        }
        with(addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))) {
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            addFeatureClass(CommBgAlphaFeature::class.java)
            // The corner radius starts from WidgetDefaults.DEFAULT_RADIUS, while color, picture
            // and alpha are added by class with their own defaults.
            addFeature(CommBgRadiusFeature(true, WidgetDefaults.DEFAULT_RADIUS))
            endPage()
        }
        with(addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))) {
            addFeatureClass(CommFontColorFeature::class.java)
            // The accent added below is the color onUpdateView reads for today's highlight and the
            // summary line, and it is replaced by a fixed color in night mode.
            addFeatureClass(CommFontAlphaFeature::class.java)
            //日历专属配置
            addFeature(
                CommTemplateColor0Feature(
                    getString(R.string.design_accent_color),
                    true,
                    getString(R.string.design_accent_color_alpha)
                )
            )
            // The defaults 14, 8 and 70 in these three features match the fallbacks onUpdateView
            // passes to readProgress, so an unset style renders the same sizes the design screen
            // first shows.
            addFeature(
                CommTemplateProgress0Feature(
                    getString(R.string.design_calendar_font_size),
                    14,
                    4,
                    30,
                    false
                )
            )
            addFeature(
                CommTemplateProgress1Feature(
                    getString(R.string.design_lunar_font_size),
                    8,
                    4,
                    30,
                    false
                )
            )
            addFeature(
                CommTemplateProgress2Feature(
                    getString(R.string.design_month_font_size),
                    70,
                    40,
                    120
                )
            )
            endPage()
        }
        with(addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))) {
            // The command stored here is read by onClick; leaving it empty makes a tap open the
            // calendar app instead.
            addFeature(CommLaunchFeature(getString(R.string.execute_action)))
            endPage()
        }
    }
}
