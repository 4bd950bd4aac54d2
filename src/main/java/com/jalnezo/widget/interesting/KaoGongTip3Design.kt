/*
 * Builds the settings pages for the common-cubes widget, in the same order and with the same
 * shared features as the squares design; only the tip string and the KaoGongTip3Feature question
 * editor differ. KaoGongTip3Widget reads the editor's list and picked indices through getCustom
 * and getPickIndex. It also reads the paper background, font and accent colour, square mode and
 * gravity from the other pages.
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
import com.jalnezo.widget.interesting.feature.KaoGongTip3Feature

import unnamed.DialogActionHandler
import unnamed.WidgetDesign

class KaoGongTip3Design : WidgetDesign() {
    override fun onCreateFragment() {
        // The tip text comes from kaogong_3_tips, and the question feature on this page supplies
        // the cube list that the widget shows.
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            // tips
            addFeature(CommWidgetTipFeature(getString(R.string.kaogong_3_tips)))
            // 问题设置
            addFeatureClass(KaoGongTip3Feature::class.java)
        }.commit()


        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeatureClass(CommPaperBgFeature::class.java)
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            addFeatureClass(CommBgAlphaFeature::class.java)
            addFeatureClass(CommBgRadiusFeature::class.java)
        }.commit()

        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).apply {
            // The widget's fallback for this colour is green_400.
            addFeature(CommTemplateColor0Feature(getString(R.string.accent_color), false))
            addFeatureClass(CommFontColorFeature::class.java)
            // Font size 34 here matches the widget's getFontSize default, and the widget offsets
            // its title, equals, answer and next sizes from that value.
            DialogActionHandler.registerFontSizeFeature(false, 34, 24, 50, this)
        }

        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            // Pairs with isSquareWithDefault(style, true) in the widget.
            addFeature(CommSquareFeature(true))
            addFeature(CommAndroidSquareGravityFeature())
            addFeatureClass(CommWgtPaddingFeature::class.java)
        }.commit()

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            addFeature(CommLaunchFeature(title = getString(R.string.execute_action)))
        }.commit()
    }
}
