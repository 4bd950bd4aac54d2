/*
 * Builds the settings screen for a work-countdown widget as four tabbed pages: settings,
 * background, font and touch action. Each page is created with addPage, given features through
 * addFeature, and closed with build() inside its own apply block. Some features are registered by
 * class and use their built-in defaults. Others are constructed with explicit labels and numbers.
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
import com.jalnezo.comm.widget.global.feature.CommGenderFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

/**
 * The only override is onCreateFragment, and the order of the addPage calls sets the order of the
 * tabs.
 */
class WorkCountdownStyle4Design : WidgetDesign() {

    override fun onCreateFragment() {
        //添加页面和特性后 需主动调用build
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            addFeature(CommGenderFeature::class.java)
            // The chosen work time here is what the widgets read through
            // CommChooseWorkTimeFeature.getStart and getEnd.
            addFeature(CommChooseWorkTimeFeature::class.java)
            // The calendar's lunar line and first day of the week.
            addFeature(CommTemplateBoolean0Feature(getString(R.string.design_show_lunar), false, false))
            // The labels for the two choices are passed in as Monday and then Sunday.
            addFeature(CommTemplateBoolean1Feature(getString(R.string.design_first_day_of_the_week), getString(R.string.design_monday), getString(R.string.design_sunday)))
            build()
        }

        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            // The radius is enabled with the shared default from BackgroundDefaults, so it matches
            // other widgets using the same default.
            addFeature(
                CommBgRadiusFeature(
                    true,
                    BackgroundDefaults.defaultRadius
                )
            )
            // Each page calls build() only after all its features are added, so a feature added
            // later would not be part of the page.
            build()
        }

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFeature(CommFontColorFeature::class.java)
            // 16 is the same fallback size that getFontSize uses in the Style3 widget when nothing
            // is saved.
            addFeature(CommFontSizeFeature(16, 8, 26))
            // Today's highlight, then the lunar and month sizes, with the widget's defaults 8 and 70.
            addFeature(CommTemplateColor0Feature(getString(R.string.design_accent_color), false))
            addFeature(CommTemplateProgress1Feature(getString(R.string.design_lunar_font_size), 8, 4, 30, false))
            addFeature(CommTemplateProgress2Feature(getString(R.string.design_month_font_size), 70, 40, 120))
            build()
        }

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            //点击执行动作
            addFeature(CommLaunchFeature(getString(R.string.execute_action)))
            // The touch page holds a single feature, labelled with the execute-action string.
            build()
        }
    }
}
