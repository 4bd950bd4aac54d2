/*
 * Defines the customization screen for the panel as a single style page with four features: head
 * picture, greeting text, font size and emoji. The default greeting string and the size 14 match
 * the defaults that the widget reads back in onUpdateView. finish() is called only after every
 * feature has been added to the page.
 */
package com.jalnezo.widget.system.panel

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.widget.system.panel.feat.DynamicIslandEmojiFeature
import unnamed.WidgetDesign

class DynamicIslandWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        val pageBuilder = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
        pageBuilder.run {
            addFeature(CommHeadPictureFeature::class.java)
            addFeature(CommTextContentFeature(getString(R.string.dynamicisland_hi_txt)))
            addFeature(CommFontSizeFeature(14, 6, 20, getString(R.string.design_font_size_title)))
            addFeature(DynamicIslandEmojiFeature::class.java)
            finish()
        }
    }
}
