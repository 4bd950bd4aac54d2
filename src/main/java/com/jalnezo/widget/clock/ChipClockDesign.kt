/*
 * Declares the chip clock's settings as six tabbed pages. Each page is opened with addPage, filled
 * with feature classes or an instance, and closed with finish. The pages cover background color
 * and alpha, font color, alpha and size, the head picture, alignment, clock format and text style,
 * and the tap action. ChipClockWidget reads several of these features back from its style when it
 * updates.
 */
package com.jalnezo.widget.clock

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature
import com.jalnezo.widget.clock.feature.ClockTextStyleFeature

import unnamed.WidgetDesign

/**
 * Linked to ChipClockWidget through that class's WidgetDesign2 annotation.
 */
class ChipClockDesign : WidgetDesign() {

    override fun onCreateFragment() {
        // 背景
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
        }.finish()

        // 插件字体
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFeature(CommFontColorFeature::class.java)
            addFeature(CommFontAlphaFeature::class.java)
            addFeature(CommFontSizeFeature::class.java)
        }.finish()

        // 头部
        addPage(R.drawable.ic_tab_head, R.string.design_head).apply {
            addFeature(CommHeadPictureFeature::class.java)
        }.finish()

        // 对齐方式
        addPage(R.drawable.ic_tab_align, R.string.design_align).apply {
            addFeature(CommLayoutGravityFeature::class.java)
            addFeature(CommLayoutGravityVerFeature::class.java)
            // CommTimeZoneFeature is added here and again on the clock page, so the time zone
            // option appears on both tabs.
            addFeature(CommTimeZoneFeature::class.java)
        }.finish()

        // 时钟
        addPage(R.drawable.ic_tab_clock, R.string.design_clock).apply {
            addFeature(ClockTextFormatFeature::class.java)
            addFeature(CommTimeZoneFeature::class.java)
            addFeature(ClockTextStyleFeature::class.java)
        }.finish()

        // 触摸事件
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // The launch feature is added as an instance because it takes the click action label
            // as a constructor argument. ChipClockWidget.onClick reads the command back through
            // CommLaunchFeature.getCmd.
            val feature = CommLaunchFeature(getString(R.string.design_click_action))
            addFeatureInstance(feature)
        }.finish()
    }
}
