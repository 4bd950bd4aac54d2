/*
 * Declares the six settings pages for the chip counter widget, covering background, font, head,
 * counting, alignment and an information tip, each finalized with build(). ChipCountToolWidget
 * reads back several of these settings when it draws: background color and alpha, bold, font size,
 * head size, the two layout gravities and the boolean0 toggle. Features that need arguments are
 * added as constructed instances; the others are added by class.
 */
package com.jalnezo.widget.count.tool

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.count.tool.feature.CountToolTextFormatFeature
import com.jalnezo.widget.count.tool.feature.InitValFeature
import unnamed.WidgetDesign

class ChipCountToolWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFeature(CommFontColorFeature::class.java)
            addFeatureInstance(CommFontBoldFeature(0))
            addFeature(CommFontAlphaFeature::class.java)
            addFeature(CommFontSizeFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_head, getString(R.string.design_head)).apply {
            addFeature(CommHeadPictureFeature::class.java)
            // The same numbers appear in onUpdateView: 40 is the default head size it reads, and
            // 48 is the dp square the head is padded to fit.
            addFeatureInstance(CommHeadSizeFeature(48, 40))
            build()
        }
        addPage(R.drawable.ic_tab_count, getString(R.string.design_count)).apply {
            // This toggle is read with a default of true by both onClick and onUpdateView. It
            // controls whether the up and down buttons appear and whether a head tap resets the
            // count or decrements it.
            addFeatureInstance(CommTemplateBoolean0Feature(getString(R.string.design_count_tip_1), false, true))
            addFeature(InitValFeature::class.java)
            addFeature(CountToolTextFormatFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_align, getString(R.string.design_align)).apply {
            addFeature(CommLayoutGravityFeature::class.java)
            addFeature(CommLayoutGravityVerFeature::class.java)
            build()
        }
        // The information page holds only a single tip feature built from a string resource.
        addPage(R.drawable.ic_tab_info, getString(R.string.design_info)).apply {
            addFeatureInstance(CommWidgetTipFeature(getString(R.string.design_count_tip)))
            build()
        }
    }
}
