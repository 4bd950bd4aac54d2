/*
 * Declares the letter widget's design pages: the letter text and gift option, the font size, and
 * the action run on a tap. The widget reads these choices back from its style when it draws and
 * when it is clicked.
 */
package com.jalnezo.widget.stardewvalley

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.widget.stardewvalley.feature.StardewvalleyShowGiftFeature

import unnamed.WidgetDesign

class StardewvalleyLetterDesign : WidgetDesign() {
    override fun onCreateFragment() {

        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            // The widget's onUpdateView uses the same letter_txt string as its fallback for
            // text_content, so an unedited letter shows the same words.
            addFeature(CommTextContentFeature(getString(R.string.letter_txt)))
            addFeatureClass(StardewvalleyShowGiftFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            // 14 matches the fallback the widget passes to getFontSize.
            addFeature(CommFontSizeFeature(false, 14))
        }.build()

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            //执行的操作
            addFeature(CommLaunchFeature(getString(R.string.execute_action)))
        }.build()
    }

}
