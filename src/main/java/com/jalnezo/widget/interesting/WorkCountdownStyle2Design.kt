/*
 * Builds the customization UI for a work countdown style as four tabs: settings, background, font
 * and touch action. Each tab is opened with addPage, filled inside apply, and closed with endPage
 * before the next tab begins. addFeatureClass registers a feature by class alone. addFeature takes
 * an instance built with labels or default values.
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

class WorkCountdownStyle2Design : WidgetDesign() {
    override fun onCreateFragment() {
        // Gender and work start and end time are the same features that WorkCountdownStyle1Widget
        // reads in onUpdateView to choose its image variant and work hours.
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            addFeatureClass(CommGenderFeature::class.java)
            addFeatureClass(CommChooseWorkTimeFeature::class.java)
            // The calendar's lunar line and first day of the week.
            addFeature(CommTemplateBoolean0Feature(getString(R.string.design_show_lunar), false, false))
            // After its title, this boolean takes the Monday and Sunday strings, whereas the lunar
            // one takes two false values.
            addFeature(CommTemplateBoolean1Feature(getString(R.string.design_first_day_of_the_week), getString(R.string.design_monday), getString(R.string.design_sunday)))
            endPage()
        }
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            addFeatureClass(CommBgAlphaFeature::class.java)
            // Radius is the only background option built with arguments, and it receives
            // BackgroundDefaults.defaultRadius.
            addFeature(CommBgRadiusFeature(true, BackgroundDefaults.defaultRadius))
            endPage()
        }
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            // The font size default of 14 matches the fallback that WorkCountdownStyle1Widget
            // passes to CommFontSizeFeature.getFontSize.
            addFeature(CommFontSizeFeature(14))
            addFeatureClass(CommFontColorFeature::class.java)
            addFeature(CommTemplateColor0Feature(getString(R.string.design_accent_color), false))
            // The lunar and month sizes, with the widget's defaults 8 and 70.
            addFeature(CommTemplateProgress1Feature(getString(R.string.design_lunar_font_size), 8, 4, 30, false))
            addFeature(CommTemplateProgress2Feature(getString(R.string.design_month_font_size), 70, 40, 120))
            endPage()
        }
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // The touch tab holds a single launch action labelled with the execute_action string.
            addFeature(CommLaunchFeature(getString(R.string.execute_action)))
            endPage()
        }
    }
}
