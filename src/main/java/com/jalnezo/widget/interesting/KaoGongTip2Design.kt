/*
 * Sets up the common-squares widget's settings pages in order: a settings page with a tip text and
 * the KaoGongTip2Feature picker, then background, style, shape and touch pages. KaoGongTip2Widget
 * reads several of these features back: the picker through getPickIndex and getCustom, plus the
 * paper background, font colour, accent colour, square mode and gravity.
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
import com.jalnezo.widget.interesting.feature.KaoGongTip2Feature

import unnamed.DialogActionHandler
import unnamed.WidgetDesign

class KaoGongTip2Design : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            // tips
            addFeature(CommWidgetTipFeature(getString(R.string.kaogong_2_tips)))
            // 选择问题
            addFeatureClass(KaoGongTip2Feature::class.java)
        }.commit()


        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            // Read back through readBgResId, with grid as the widget's default.
            addFeatureClass(CommPaperBgFeature::class.java)
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            addFeatureClass(CommBgAlphaFeature::class.java)
            addFeatureClass(CommBgRadiusFeature::class.java)
        }.commit()

        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).apply {
            // The widget reads this through getColor, with blue_400 as its fallback, to tint the
            // title flag and the next-button background.
            addFeature(CommTemplateColor0Feature(getString(R.string.accent_color), false))
            addFeatureClass(CommFontColorFeature::class.java)
            // The 34 here equals the default font size the widget passes to getFontSize.
            DialogActionHandler.registerFontSizeFeature(false, 34, 24, 50, this)
        }

        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            // true matches the default the widget passes to isSquareWithDefault.
            addFeature(CommSquareFeature(true))
            addFeature(CommAndroidSquareGravityFeature())
            addFeatureClass(CommWgtPaddingFeature::class.java)
        }.commit()

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            addFeature(CommLaunchFeature(title = getString(R.string.execute_action)))
        }.commit()
    }
}
