/*
 * Builds the editor pages for countdown design #6: a timer page with the target date and title
 * text, a font size page, a square shape page and a touch action page. Each page comes from
 * addPage, gets its features and is then built; the square page is built inside
 * MessageBuilder.addSquareFeature.
 */
package com.jalnezo.widget.time

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.time.feature.TargetDateFeature
import unnamed.MessageBuilder
import unnamed.WidgetDesign

/**
 * 倒计时#6设计
 */
class CountDown6Design : WidgetDesign() {

    override fun onCreateFragment() {
        // Target date and the title text that CountDown6Widget reads under "text_content".
        val timerPage = addPage(R.drawable.ic_tab_timer, R.string.design_timer)
        timerPage.addFeatureClass(TargetDateFeature::class.java)
        timerPage.addFeature(CommTextContentFeature(getString(R.string.there_is_still_this_year_left)))
        // build() follows once all features are added, in the same add-then-build order as every
        // other page here.
        timerPage.build()

        // The widget's default font size is 30; the titles are drawn 14 smaller.
        val fontPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        fontPage.add(CommFontSizeFeature(30, 20, 40)).build()

        // Off by default, as the widget reads it.
        MessageBuilder.addSquareFeature(
            false,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        val touchPage = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        // The touch page offers one launch feature, labelled with the execute_action string.
        touchPage.addFeature(CommLaunchFeature(getString(R.string.execute_action)))
        touchPage.build()
    }
}
