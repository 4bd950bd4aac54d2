/*
 * Builds the settings screen for the third life-progress widget as five tabbed pages, each opened
 * with addPage and finished with build so that its features are registered. The first page holds
 * the start and end dates and the progress-type choice that LifeProgressStyle3Widget reads on
 * every redraw. It is followed by pages for background, font, square shape with gravity and
 * padding, and touch actions.
 */
package com.jalnezo.widget.time

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.time.feature.Life3TimeTypeFeature
import com.jalnezo.widget.time.feature.LifeDateFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import unnamed.WidgetDesign
import unnamed.MessageBuilder

/**
 * 人生进度条设计
 */

class LifeProgressStyle3Design : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_timer, R.string.design_timer
        ).apply {
            // The dates chosen here are read back by LifeDateFeature.getStartDate and getEndDate
            // when the widget counts elapsed and total life days.
            addFeatureClass(LifeDateFeature::class.java)
            addFeature(Life3TimeTypeFeature())
        }.build()

        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).register(CommBgColorFeature::class.java).register(CommBgPictureFeature::class.java).register(CommBgAlphaFeature::class.java).register(CommBgRadiusFeature::class.java).build()

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFeatureClass(CommFontColorFeature::class.java)
            // The second argument, 14, is the same value the widget passes to getFontSize as its
            // fallback size.
            add(CommFontSizeFeature(true, 14, 8, 26)).build()
        }

        MessageBuilder.addSquareFeature(
            false,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        addPage(
            R.drawable.ic_tab_touch_app, R.string.design_touch_event
        ).apply {
            // Describes the two tap areas the widget handles in onClick: the top area switches the
            // text between day counts and percentages, and the bottom area opens the target set by
            // the launch feature below.
            addFeature(CommWidgetTipFeature(
                getString(R.string.click_top_action),
                getString(R.string.life_progress_num_show_style)
            ))
            addFeature(CommLaunchFeature(getString(R.string.click_bottom_action)))
        }.build()
    }
}
