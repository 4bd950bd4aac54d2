/*
 * Declares the editing pages for clock widget 73: background, then clock padding, text color and
 * font size, then square shape, then touch. The values given here line up with the fallbacks
 * AnalogClock73Widget uses when it reads the style, such as 0 for padding, 255 alpha and 46 for
 * font size.
 */
package com.jalnezo.widget.clock

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.MessageBuilder
import unnamed.buildWithClasses
import unnamed.WidgetDesign

class AnalogClock73WidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        val bgPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        bgPage.addFeatureClass(CommBgColorFeature::class.java) //颜色
        bgPage.addFeatureClass(CommBgPictureFeature::class.java) //图片
        // The background page gets no separate build() call, and buildWithClasses is its last
        // step, taking alpha and radius while color and picture are added one by one.
        bgPage.buildWithClasses(
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )

        val fontPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        fontPage.addFeature(
            CommTemplateProgress0Feature(
                getString(R.string.design_clock_padding),
                0,
                0,
                32,
                true
            )
        )
        fontPage.addFeature(
            CommTemplateColor0Feature(
                getString(R.string.design_font_color),
                true,
                getString(R.string.design_alpha),
                255
            )
        )
        fontPage.addFeature(
            CommFontSizeFeature(
                46,
                0,
                80
            )
        )
        fontPage.build()

        // false matches the default that isSquareWithDefault falls back to in the widget. The
        // gravity and padding feature classes go onto the shape page.
        MessageBuilder.addSquareFeature(
            false,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        val touchPage = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        // The widget's onClick reads this feature's command through CommLaunchFeature.getCmd.
        touchPage.addFeature(CommLaunchFeature())
        touchPage.build()
    }

}
