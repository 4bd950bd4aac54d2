/*
 * Declares the background, clock, square shape and touch editing pages for Android12Clock1Widget.
 * The clock page holds the style switch and the padding slider, which the widget reads through
 * CommTemplateBoolean0Feature and CommTemplateProgress0Feature.
 */
package com.jalnezo.widget.clock

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.MessageBuilder
import unnamed.buildWithClasses
import unnamed.WidgetDesign

class Android12Clock1WidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        val bgPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        bgPage.addFeatureClass(CommBgColorFeature::class.java) //颜色
        bgPage.addFeatureClass(CommBgPictureFeature::class.java) //图片
        bgPage.buildWithClasses(
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )

        val clockPage = addPage(R.drawable.ic_tab_clock, R.string.design_clock)
        // The final true matches the true fallback that getLayout passes to isBoolean0Checked,
        // which gives the black layout.
        clockPage.addFeature(CommTemplateBoolean0Feature(getString(R.string.design_clock_style), false, true))
        // 8 is the same default that onUpdateView passes to readProgress for the clock padding.
        clockPage.addFeature(CommTemplateProgress0Feature(getString(R.string.design_clock_padding), 8, 0,32, true))
        clockPage.build()

        // Unlike the clock page, this page is built inside MessageBuilder.addSquareFeature, with
        // no build() call here.
        MessageBuilder.addSquareFeature(false, addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,CommWgtPaddingFeature::class.java)

        val touchPage = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        // Supplies the command that onClick reads via CommLaunchFeature.getCmd.
        touchPage.addFeature(CommLaunchFeature())
        touchPage.build()
    }

}
