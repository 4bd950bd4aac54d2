/*
 * Builds the settings editor for the growth-rate tip widget as five pages, created by addPage and
 * filled inside apply. The pages cover a tip text plus the question-set feature, the background,
 * the style, the shape and a tap action. Every page except the style page is finished with
 * commit(). The style page is handed to registerFontSizeFeature as its last argument instead.
 * KaoGongTip4Widget reads the values these features save from its style.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.interesting.feature.KaoGongTip4Feature
import unnamed.WidgetDesign
import unnamed.DialogActionHandler.Companion.registerFontSizeFeature

class KaoGongTip4Design : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            val str = getString(R.string.kaogong_4_tips)
            addFeature(CommWidgetTipFeature(str))
            // KaoGongTip4Feature is the source of both the picked-index string and the custom
            // question list that KaoGongTip4Widget reads from the same style. Without it, the
            // widget has no questions to choose from.
            addFeatureType(KaoGongTip4Feature::class.java)
        }.commit()

        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeatureType(CommPaperBgFeature::class.java)
            addFeatureType(CommBgColorFeature::class.java)
            addFeatureType(CommBgPictureFeature::class.java)
            addFeatureType(CommBgAlphaFeature::class.java)
            addFeatureType(CommBgRadiusFeature::class.java)
        }.commit()

        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).apply {
            val str = getString(R.string.accent_color)
            // The widget falls back to the color orange_400 when this accent color has not been
            // set. It applies the color as a tint on the title flag and the next-button
            // background.
            addFeature(CommTemplateColor0Feature(str, false))

            // The widget subtracts 24, 20 and 10 from the font size to get its other text sizes.
            // At the range floor of 24, the title size therefore comes out as 24 − 24 = 0, and no
            // derived size drops below zero.
            addFeatureType(CommFontColorFeature::class.java)
            // Adds the font size setting (default 34, range 24..50) and commits the page
            registerFontSizeFeature(false, 34, 24, 50, this)
        }

        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            // KaoGongTip4Widget reads the square setting with a default of true. That default
            // decides both the background aspect argument and whether the square view is shown.
            addFeature(CommSquareFeature(true))
            addFeature(CommAndroidSquareGravityFeature())
            addFeatureType(CommWgtPaddingFeature::class.java)
        }.commit()

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            val str = getString(R.string.execute_action)
            // The page's title comes from the execute_action string. Its only content is the
            // launch-action feature.
            addFeature(CommLaunchFeature(str))
        }.commit()
    }
}
