/*
 * Builds the design editor for the target widget as four tabbed pages: background color and alpha,
 * font color, alpha and size, progress bar color, and a square page with gravity and padding. Each
 * of the first three pages is filled with features inside apply and closed with build(). The last
 * page is handed unbuilt to MessageBuilder.addSquareFeature together with its feature classes.
 */
package com.jalnezo.widget.target

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.target.feature.ProgressBarColorFeature
import unnamed.MessageBuilder
import unnamed.WidgetDesign

class TargetWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            addSeparator()
            build()
        }

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFeature(CommFontColorFeature::class.java)
            addFeature(CommFontAlphaFeature::class.java)
            addFeature(
                CommFontSizeFeature(16, 10, 30)
            )
            build()
        }

        addPage(R.drawable.ic_tab_track_changes, getString(R.string.design_progress)).apply {
            // The progress bar page holds only ProgressBarColorFeature, which stores the chosen
            // color under its own style key "progress_bar_color".
            addFeature(ProgressBarColorFeature::class.java)
            build()
        }
        // Unlike the pages above, build() is not called on this page here; the new page goes
        // straight into MessageBuilder.addSquareFeature with a false flag and the two feature
        // classes.
        MessageBuilder.addSquareFeature(
            false,
            addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )
    }
}
