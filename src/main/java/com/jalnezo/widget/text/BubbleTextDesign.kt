/*
 * Builds the design editor for the bubble text widget as five pages: background, text, head
 * picture, alignment and touch event. Each page is created with addPage, filled inside apply and
 * closed with build(). The default text on the text page equals BubbleTextWidget.DEF_CONTENT_TEXT.
 * The background radius starts at 4, the same literal that BubbleTextWidget passes to
 * BubbleTextRemoteViews. Compared with BlockTextDesign, the head page here has no show feature,
 * and there is an extra alignment page.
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
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import unnamed.WidgetDesign

class BubbleTextDesign : WidgetDesign() {
    override fun onCreateFragment() {
        // 设计元件
        addPage(
            R.drawable.ic_tab_background, R.string.design_bg_title
        ).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            // The radius is added through addShapeFeature with a starting value of 4, instead of
            // BackgroundDefaults.defaultRadius as in BlockTextDesign.
            addShapeFeature(CommBgRadiusFeature(true, 4))
            build()
        }

        // 文本
        addPage(
            R.drawable.ic_tab_font, R.string.design_font_title
        ).apply {
            addFeature(CommFontColorFeature::class.java)
            // Must stay equal to BubbleTextWidget.DEF_CONTENT_TEXT so that the editor and the
            // widget show the same fallback text.
            addFeature(CommTextContentFeature("按时吃饭，早睡早起。"))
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
            // The head size defaults to 50 by 50 here, while BlockTextDesign uses 48 by 48.
            addFeature(CommHeadSizeFeature(50, 50))
            build()
        }

        addPage(R.drawable.ic_tab_align, R.string.design_align).apply {
            // The alignment page combines two layout gravity features, CommLayoutGravityFeature
            // and CommLayoutGravityVerFeature.
            addFeature(CommLayoutGravityFeature::class.java)
            addFeature(CommLayoutGravityVerFeature::class.java)
            build()
        }

        // 触摸事件
        addPage(
            R.drawable.ic_tab_touch_app, R.string.design_touch_event
        ).apply {
            // The command set here runs when chat_img is tapped in BubbleTextWidget.
            addFeature(CommLaunchFeature(getString(R.string.design_click_action)))
            build()
        }
    }
}
