/*
 * Defines the editor for the red heart match widget as a series of tabbed pages: friend picking
 * with a tip, background, font, two avatars and corner shape. It follows the same page pattern as
 * MessageBoardDesign but has no bubble page. Its font size range is 8..18 with a default of 12,
 * and it offers separate left and right avatar features in place of a single one. needLoginTips
 * returns true here too.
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
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.love.feature.RedHeartMatchPickUserFeature
import unnamed.WidgetDesign
import unnamed.registerFontSizeFeature
import unnamed.registerFourClasses

class RedHeartMatchDesign : WidgetDesign() {
    override fun needLoginTips(): Boolean {
        return true
    }

    /**
     * Pages appear in the order they are added. The font page is configured inside apply and
     * passed to registerFontSizeFeature, and the background page goes through registerFourClasses.
     */
    override fun onCreateFragment() {

        //互选好友
        addPage(R.drawable.ic_tab_people, getString(R.string.design_friend)).apply {
            // Uses RedHeartMatchPickUserFeature for choosing the friend, followed by a tip built
            // from the red_heart_match_tips string.
            addFeatureClass(RedHeartMatchPickUserFeature::class.java)
            addFeature(CommWidgetTipFeature(getString(R.string.red_heart_match_tips)))
        }.build()

        //背景
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
            .registerFourClasses(
                CommBgColorFeature::class.java,
                CommBgPictureFeature::class.java,
                CommBgAlphaFeature::class.java,
                CommBgRadiusFeature::class.java
            )


        //字体 可以修改字体大小
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFeatureClass(CommFontColorFeature::class.java)
            addFeatureClass(CommFontAlphaFeature::class.java)
            // Font size is limited to 8..18 and defaults to 12, smaller than the message board's
            // 10..20 with default 14.
            registerFontSizeFeature(
                true,
                default = 12,
                min = 8,
                max = 18,
                page = this
            )
        }

        //头像 可以修改头像
        addPage(R.drawable.ic_tab_head, getString(R.string.design_head)).apply {
            // Two template head picture features share one page: the template 0 feature is titled
            // as the left avatar and the template 1 feature as the right. Each is created with the
            // argument 0.
            addFeature(
                CommTemplateHeadPicture0Feature(0).apply {
                    // The subtitle is set to empty, leaving only the left or right title on each
                    // avatar feature.
                    subtitle = ""
                    title = this@RedHeartMatchDesign.getString(R.string.design_left_head)
                }
            )

            addFeature(
                CommTemplateHeadPicture1Feature(0).apply {
                    subtitle = ""
                    title = this@RedHeartMatchDesign.getString(R.string.design_right_head)
                }
            )

        }.build()

        //方角
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
            .apply {
                // The corner page has the same three features as the message board: the square
                // toggle created with true, the gravity setting and widget padding.
                addFeature(CommSquareFeature(true))
                addFeature(CommAndroidSquareGravityFeature())
                addFeatureClass(CommWgtPaddingFeature::class.java)
            }.build()
    }
}
