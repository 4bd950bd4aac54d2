/*
 * Builds the design screen for the 2x1 music widget as four tabbed pages, each opened with
 * addPage, filled with features and closed with endPage. The pages group the settings the widget
 * reads from its style: music app and permission, the next-button toggle, the custom background,
 * background colour, alpha and font colour, text gravity, and square gravity with padding.
 */
package com.jalnezo.widget.music

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAllowCustomBgFeature
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTextGravityFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.music.feature.MusicAppFeature
import com.jalnezo.widget.music.feature.MusicPermissionFeature
import unnamed.WidgetDesign

class XiaomiMusic2x1WidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_music, getString(R.string.design_music)).apply {
            addFeatureClass(MusicPermissionFeature::class.java)
            addFeature(MusicAppFeature(getString(R.string.design_pick_music)))
            // The toggle defaults to true, matching the true default passed to isBoolean0Checked
            // when the widget picks a layout with or without the next button.
            addFeature(CommTemplateBoolean0Feature(getString(R.string.design_next_btn), true, true))
            endPage()
        }

        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).apply {
            // When this is on, the widget applies the background colour and alpha below and skips
            // the album palette.
            addFeature(CommAllowCustomBgFeature(getString(R.string.use_custom_color)))
            addFeatureClass(CommBgColorFeature::class.java)
            addFeature(CommBgAlphaFeature(getString(R.string.design_bg_alpha)))
            addFeatureClass(CommFontColorFeature::class.java)
            endPage()
        }

        addPage(R.drawable.ic_tab_shape, getString(R.string.design_align)).apply {
            addFeature(CommTextGravityFeature(getString(R.string.text_gravity), 0))
            endPage()
        }

        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            // Sets where the widget's content sits inside its square area; the widget reads it
            // through readGravity with a Gravity.CENTER default.
            addFeature(CommAndroidSquareGravityFeature(0))
            addFeatureClass(CommWgtPaddingFeature::class.java)
            endPage()
        }
    }
}
