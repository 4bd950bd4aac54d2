/*
 * Sets up the Style1 day-money widget's settings editor as four pages: pay and work time,
 * background, font, and shape. Each page is opened with addPage, filled with features inside
 * apply, then finished with build(). addFeature takes a configured instance where a label or
 * default must be passed, while addFeatureClass takes only the class. The 5000 salary default and
 * the false square default match the fallbacks DayMoneyStyle1Widget uses when it reads the style.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.interesting.feature.DayMoneyDetailTipFeature
import unnamed.WidgetDesign

class DayMoneyStyle1Design : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            addFeature(CommTemplateFloat0Feature(getString(R.string.day_money_monthly_salary), 5000F))
            // DayMoneyStyle1Widget reads these times with fallbacks 09:00 and 18:00, and they
            // decide its work status and its countdown target.
            addFeatureClass(CommChooseWorkTimeFeature::class.java)

            // 午休
            addFeature(CommTemplateFloat1Feature(getString(R.string.day_money_lunch_break)))

            // 工作天数
            addFeature(CommTemplateInt0Feature(getString(R.string.day_money_working_days)))

            addFeatureClass(DayMoneyDetailTipFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            addFeatureClass(CommBgAlphaFeature::class.java)
            addFeatureClass(CommBgRadiusFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFeatureClass(CommFontColorFeature::class.java)
            // The widget's own fallback font size is also 28, and it sizes its secondary texts by
            // subtracting from this value.
            addFeature(CommFontSizeFeature(28, 14, 38))
        }.build()
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            addFeature(CommSquareFeature(false))
            // When no gravity is stored, the widget aligns its content to the left and top.
            addFeature(CommAndroidSquareGravityFeature())
            addFeatureClass(CommWgtPaddingFeature::class.java)
        }.build()
    }
}
