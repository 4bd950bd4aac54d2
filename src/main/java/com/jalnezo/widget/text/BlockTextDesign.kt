/*
 * Builds the design editor for the block text widget as four pages: background, text, head picture
 * and touch event. Each page is created with addPage, filled with features inside apply and closed
 * with build(). The text page's default content matches BlockTextWidget.DEF_CONTENT_TEXT, and the
 * background radius default is the same BackgroundDefaults.defaultRadius that BlockTextWidget uses
 * for its preview bubble. If either of these is changed, the editor and the widget will show
 * different defaults.
 */
package com.jalnezo.widget.text

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommHeadShowFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class BlockTextDesign : WidgetDesign() {
    override fun onCreateFragment() {
        // 设计元件
        addPage(
            R.drawable.ic_tab_background, R.string.design_bg_title
        ).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            // The radius is added through addShapeFeature rather than addFeature, with
            // BackgroundDefaults.defaultRadius as its starting value.
            addShapeFeature(CommBgRadiusFeature(true, BackgroundDefaults.defaultRadius))
            build()
        }

        // 文本
        addPage(
            R.drawable.ic_tab_font, R.string.design_font_title
        ).apply {
            addFeature(CommFontColorFeature::class.java)
            // This default text must stay equal to BlockTextWidget.DEF_CONTENT_TEXT, which the
            // widget falls back to when no content has been stored.
            addFeature(CommTextContentFeature("明天出街买大瓶可乐"))
            // Bold starts at 0; BlockTextWidget reads this setting through
            // CommFontBoldFeature.isBold.
            addFeature(CommFontBoldFeature(0))
            addFeature(CommFontAlphaFeature::class.java)
            addFeature(CommFontSizeFeature::class.java)
            build()
        }

        // 头像
        addPage(
            R.drawable.ic_tab_head, R.string.design_head
        ).apply {
            addFeature(CommHeadPictureFeature::class.java)
            // This page also has a show feature for the head, which BubbleTextDesign's head page
            // does not have.
            addFeature(CommHeadShowFeature::class.java)
            addFeature(CommHeadSizeFeature(48, 48))
            build()
        }

        // 触摸事件
        addPage(
            R.drawable.ic_tab_touch_app, R.string.design_touch_event
        ).apply {
            // The launch command set here runs only when the head image is tapped; taps anywhere
            // else open the quick edit dialog.
            addFeature(CommLaunchFeature(getString(R.string.design_click_head_action)))
            build()
        }
    }
}
