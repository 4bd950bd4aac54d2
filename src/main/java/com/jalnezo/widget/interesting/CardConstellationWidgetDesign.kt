/*
 * Builds the settings screen for the card as three pages: sign choice with a usage tip, background
 * (colour, picture, alpha, radius) and font (colour, alpha, size). The background page's features
 * are registered in a single registerFourClasses call.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.interesting.feature.ConstellationFeature

import unnamed.WidgetDesign
import unnamed.DialogActionHandler.Companion.registerFontSizeFeature
import unnamed.DialogClickDispatcher.Companion.registerFourClasses

class CardConstellationWidgetDesign : WidgetDesign() {

    override fun needLoginTips(): Boolean = true

    override fun onCreateFragment() {
        // The title uses the same string resource that the card's onClick passes to
        // startDesignActivityCheckTab, so the two must stay the same.
        addPage(R.drawable.ic_tab_constellation, getString(R.string.design_constellation)).apply {
            addFeatureClass(ConstellationFeature::class.java)
            addFeature(CommWidgetTipFeature(getString(R.string.constellation_use_tip)))
            build()
        }

        registerFourClasses(addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)),
            CommBgColorFeature::class.java,
            CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )

        val fontPage = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFeatureClass(CommFontColorFeature::class.java)
            addFeatureClass(CommFontAlphaFeature::class.java)
        }
        // The 14 here matches the fallback that the card passes to CommFontSizeFeature.getFontSize
        // in onUpdateView.
        registerFontSizeFeature(true, 14, 10, 20, fontPage)
    }

}
