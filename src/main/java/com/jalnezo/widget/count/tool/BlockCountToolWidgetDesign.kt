/*
 * Declares the style editor for BlockCountToolWidget as three pages: background, font and count.
 * Each page is configured inside also and then built. The features added here supply the values
 * the widget reads back from res.style, such as color, alpha, font size and "text_content".
 */
package com.jalnezo.widget.count.tool

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.widget.count.tool.feature.InitValFeature
import unnamed.WidgetDesign

class BlockCountToolWidgetDesign() : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).also {
            it.addFeature(CommBgColorFeature::class.java)
            it.addFeature(CommBgAlphaFeature::class.java)
            // Only the background page gets a reset option.
            it.addResetOption()
        }.build()
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).also {
            it.addFeature(CommFontColorFeature::class.java)
            it.addFeature(CommFontAlphaFeature::class.java)
            it.addFeature(CommFontSizeFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_count, getString(R.string.design_count)).also {
            // An instance is passed here instead of a class because this feature needs constructor
            // arguments: a label and a default text. The widget falls back to the same default
            // counter string when it reads "text_content".
            it.addFeatureInstance(
                CommTextContentFeature(
                    getString(R.string.design_count_title),
                    getString(R.string.design_counter)
                )
            )
            // The initial-value feature sits on the same page as the title text.
            it.addFeature(InitValFeature::class.java)
        }.build()
    }
}
