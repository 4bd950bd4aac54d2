/*
 * Builds the settings pages for the card counter widget: a background page, a font page and a
 * counting page each get their feature classes and are then finalized with build(). The fourth
 * page, for the square shape, is set up differently: it is handed to
 * MessageBuilder.addSquareFeature together with a gravity feature class and a padding feature
 * class. The counting page pairs a text-content feature with the initial value feature.
 */
package com.jalnezo.widget.count.tool

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.count.tool.feature.InitValFeature
import unnamed.MessageBuilder
import unnamed.WidgetDesign

class CardCountToolWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            addFeature(CommBgRadiusFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFeature(CommFontColorFeature::class.java)
            addFeature(CommFontAlphaFeature::class.java)
            addFeature(CommFontSizeFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_count, getString(R.string.design_count)).apply {
            // The text-content feature is passed as a constructed instance rather than a class, so
            // it can take two string resources as its arguments.
            addFeatureInstance(CommTextContentFeature(getString(R.string.design_count_title), getString(R.string.design_counter)))
            addFeature(InitValFeature::class.java)
            build()
        }
        // Unlike the pages above, this page is neither configured nor built in this method;
        // addPage's result goes straight to addSquareFeature along with false and the two feature
        // classes.
        MessageBuilder.addSquareFeature(
            false,
            addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java,
        )
    }
}
