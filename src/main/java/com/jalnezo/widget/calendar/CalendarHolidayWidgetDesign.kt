/*
 * Defines the settings screen for the calendar widget as five tabs: background, font, colors,
 * calendar options and tap action. Each tab is created with addPage, filled with addFeature calls
 * inside apply, and closed with commit() after its last feature. The numeric and boolean defaults
 * given here line up with the defaults the widget passes when it reads the same features. For
 * example, the font sizes are 14, 8 and 70, the today alpha is 128, and show-lunar defaults to on.
 * If a default is changed in one file, it needs the same change in the other.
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
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean2Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import unnamed.WidgetDesign

class CalendarHolidayWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_background,
            getString(R.string.design_bg_title)
        ).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            addFeature(CommBgRadiusFeature::class.java)
            commit()
        }
        addPage(
            R.drawable.ic_tab_font,
            getString(R.string.design_font_title)
        ).apply {
            addFeature(CommFontColorFeature::class.java)
            addFeature(CommFontAlphaFeature::class.java)
            // The 14 matches the default passed to CommTemplateProgress0Feature.readProgress in
            // the widget, so the day size is the same before and after the user touches the
            // setting.
            addFeature(
                CommTemplateProgress0Feature(
                    getString(R.string.design_calendar_font_size),
                    14,
                    4,
                    30,
                    false
                )
            )
            // The 8 matches the lunar-text size default read by the widget through
            // CommTemplateProgress1Feature.
            addFeature(
                CommTemplateProgress1Feature(
                    getString(R.string.design_lunar_font_size),
                    8,
                    4,
                    30,
                    false
                )
            )
            // The 70 matches the default month-number size read through
            // CommTemplateProgress2Feature.readProgress.
            addFeature(
                CommTemplateProgress2Feature(
                    getString(R.string.design_month_font_size),
                    70,
                    40,
                    120
                )
            )
            commit()
        }
        addPage(
            R.drawable.ic_tab_palette,
            getString(R.string.design_color)
        ).apply {
            addFeature(
                CommTemplateColor1Feature(
                    getString(R.string.design_month_font_color),
                    false,
                    getString(R.string.design_month_font_alpha),
                    128
                )
            )
            // Sets the colour and alpha of the highlight behind today's cell. The widget reads the
            // alpha from the "template_color_alpha_0" key, with the same default of 128.
            addFeature(
                CommTemplateColor0Feature(
                    getString(R.string.design_today_bg_color),
                    false,
                    getString(R.string.design_today_bg_alpha),
                    128
                )
            )
            commit()
        }
        addPage(
            R.drawable.ic_tab_calendar,
            getString(R.string.design_calendar)
        ).apply {
            // The last argument, true, matches the default passed to isBoolean0Checked in the
            // widget, so lunar text shows unless the user turns it off.
            addFeature(
                CommTemplateBoolean0Feature(
                    getString(R.string.design_show_lunar),
                    false,
                    true
                )
            )
            // When this option is checked, getCalendarFirstDay returns 1, which starts the week
            // header and grid on Monday; unchecked, they start on Sunday.
            addFeature(
                CommTemplateBoolean1Feature(
                    getString(R.string.design_first_day_of_the_week),
                    getString(R.string.design_monday),
                    getString(R.string.design_sunday)
                )
            )
            // Chooses what the side panel shows: the lunar details or the holiday countdown. The
            // widget reads this choice from the "boolean_2" key, where the default false means
            // holidays.
            addFeature(
                CommTemplateBoolean2Feature(
                    getString(R.string.design_right_feat),
                    getString(R.string.design_lunar),
                    getString(R.string.design_holiday)
                )
            )
            commit()
        }
        addPage(
            R.drawable.ic_tab_touch_app,
            getString(R.string.design_touch_event)
        ).apply {
            // Stores the command that the widget's onClick passes to LaunchUtils.launch when the
            // calendar area is tapped.
            addFeature(
                CommLaunchFeature(
                    getString(R.string.design_click_calendar_action)
                )
            )
            commit()
        }
    }
}
