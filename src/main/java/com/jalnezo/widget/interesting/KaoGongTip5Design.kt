/*
 * Builds the settings editor for the odd/even tip widget as five pages made with addPage and
 * filled inside apply. The first page holds only a tip text. The other pages set the background,
 * the accent color with font color and size, the square shape with its gravity and padding, and a
 * tap action. Every page except the style page is finished with commit(). The style page goes to
 * registerFontSizeFeature, and its size range here is narrower than in the growth-rate design.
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
import unnamed.WidgetDesign
import unnamed.DialogActionHandler.Companion.registerFontSizeFeature

class KaoGongTip5Design : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            val str = getString(R.string.kaogong_5_tips)
            // No question-set feature is added here, because KaoGongTip5Widget keeps its six
            // equations fixed in code.
            addFeature(CommWidgetTipFeature(str))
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
            // When this is unset, the widget's fallback accent color is purple_400.
            addFeature(CommTemplateColor0Feature(str, false))

            // KaoGongTip5Widget also falls back to a size of 18. It subtracts 6 for the title and
            // 4 for the next button, so the range floor of 10 still gives sizes of 4 and 6.
            addFeatureType(CommFontColorFeature::class.java)
            // Adds the font size setting (default 18, range 10..38) and commits the page
            registerFontSizeFeature(false, 18, 10, 38, this)
        }

        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            // The widget reads the square setting with a default of true.
            addFeature(CommSquareFeature(true))
            addFeature(CommAndroidSquareGravityFeature())
            addFeatureType(CommWgtPaddingFeature::class.java)
        }.commit()

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            val str = getString(R.string.execute_action)
            // The launch-action feature is the only content of this tap-action page.
            addFeature(CommLaunchFeature(str))
        }.commit()
    }
}
