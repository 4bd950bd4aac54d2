/*
 * Declares the settings pages for the to-do calendar widget, one addPage chain per tab. Each page
 * holds feature classes or configured feature instances, and the values the user picks end up in
 * the widget style that CardCalendarWidget reads while drawing.
 */
package com.jalnezo.widget.todo

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.todo.feature.CalendarFirstDayFeature
import com.jalnezo.widget.todo.feature.LunarFeature
import unnamed.WidgetDesign
import unnamed.addFeaturesWithFlag
import unnamed.buildWithClasses

/**
 * Linked to CardCalendarWidget through its WidgetDesign2 annotation, so these pages edit that
 * widget's style.
 */
class CardCalendarWidgetDesign : WidgetDesign() {
    /**
     * The defaults 14 and 10 on the font page, and 128 on the colour page, match the fallbacks
     * CardCalendarWidget passes when reading these features. This keeps an untouched style looking
     * the same in the editor and on the widget, so change both places together.
     */
    override fun onCreateFragment() {
        // 背景设计
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
            .addFeatureClass(CommBgColorFeature::class.java)
            .addFeatureClass(CommBgPictureFeature::class.java)
            .buildWithClasses(CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)

        // 字体设计
        addPage(R.drawable.ic_tab_font, R.string.design_font_title)
            .addFeatureClass(CommFontColorFeature::class.java)
            .addFeatureClass(CommFontAlphaFeature::class.java)
            .addFeature(CommTemplateProgress0Feature(getString(R.string.design_calendar_font_size), 14, 4, 30,
                false))
            .addFeature(CommTemplateProgress1Feature(getString(R.string.design_lunar_font_size), 10, 4, 30,
                false))
            .build()
        // 其余配置
        addPage(R.drawable.ic_tab_palette, R.string.design_color)
            .addFeature(CommTemplateColor0Feature(getString(R.string.design_today_bg_color), false,
                getString(R.string.design_today_bg_alpha),
                128))
            .build()
        // 其余配置
        addPage(R.drawable.ic_tab_calendar, R.string.design_calendar)
            .buildWithClasses(LunarFeature::class.java, CalendarFirstDayFeature::class.java)
        // The gravity picked on this page is the value onUpdateView reads through
        // CommAndroidSquareGravityFeature.readGravity.
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title)
            .addFeaturesWithFlag(false, CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)
        // 其余配置
        addPage(R.drawable.ic_tab_info, R.string.design_info)
            .addFeature(CommWidgetTipFeature(getString(R.string.design_calendar_tip)))
            .build()
    }
}
