/*
 * Defines the editor for the message board widget as a series of tabbed pages. Each page gets an
 * icon, a title and its features: friend picking with a tip, background, bubble color, font,
 * avatar and corner shape. Features are added either as classes or as built instances.
 * needLoginTips returns true for this widget.
 */
package com.jalnezo.widget.love

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.love.feature.MessageBoardPickUserFeature
import unnamed.WidgetDesign
import unnamed.registerFontSizeFeature
import unnamed.registerFourClasses

/**
 * 留言板
 * 互选好友
 */
class MessageBoardDesign : WidgetDesign() {
    /**
     * Reporting true marks this design as one that needs the login tip, since the widget's content
     * depends on a logged-in account.
     */
    override fun needLoginTips(): Boolean {
        return true
    }

    /**
     * Adds the pages in display order, with friend picking first. Most pages are built through
     * apply followed by build, and the background page goes through registerFourClasses.
     */
    override fun onCreateFragment() {

        //互选好友
        addPage(R.drawable.ic_tab_people, getString(R.string.design_friend)).apply {
            // The pick feature is where the user chooses the friend; MessageBoardWidget reads the
            // stored nickname and status that drive its text.
            addFeatureClass(MessageBoardPickUserFeature::class.java)
            addFeature(CommWidgetTipFeature(getString(R.string.message_board_tips)))
        }.build()

        //背景
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
            .registerFourClasses(
                CommBgColorFeature::class.java,
                CommBgPictureFeature::class.java,
                CommBgAlphaFeature::class.java,
                CommBgRadiusFeature::class.java
            )

        //气泡
        addPage(R.drawable.ic_tab_palette, getString(R.string.design_bubble)).apply {
            // Adds one template color feature for the speech bubble, with the color label, a true
            // flag and the alpha label. MessageBoardWidget reads this color with 0xEF5350 at alpha
            // 255 as its fallback.
            addFeature(
                CommTemplateColor0Feature(
                    getString(R.string.bubble_color),
                    true,
                    getString(R.string.bubble_alpha)
                )
            )
        }.build()

        //字体 可以修改字体大小
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFeatureClass(CommFontColorFeature::class.java)
            addFeatureClass(CommFontAlphaFeature::class.java)
            // Font size is limited to 10..20 with 14 as default, the same 14 that
            // MessageBoardWidget.onUpdateView uses when nothing is stored.
            registerFontSizeFeature(
                true,
                default = 14,
                min = 10,
                max = 20,
                page = this
            )
        }

        //头像 可以修改头像
        addPage(R.drawable.ic_tab_head, getString(R.string.design_head)).apply {
            addFeatureClass(CommHeadPictureFeature::class.java)
        }.build()

        //方角
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
            .apply {
                // The square feature is created with true, which matches the widget reading
                // isSquareWithDefault(style, true). The gravity feature goes with it, and the
                // widget falls back to LEFT or TOP gravity.
                addFeature(CommSquareFeature(true))
                addFeature(CommAndroidSquareGravityFeature())
                addFeatureClass(CommWgtPaddingFeature::class.java)
            }.build()
    }
}
