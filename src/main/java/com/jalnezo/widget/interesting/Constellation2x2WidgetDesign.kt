/*
 * Builds the settings screen for the 2x2 horoscope widget as three tabbed pages: sign choice,
 * background and font. The first page's title string is the one the widget passes when it opens
 * this screen from its pick-a-sign prompt. needLoginTips returns true, in line with the widget
 * showing no reading until a session is logged in.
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

class Constellation2x2WidgetDesign() : WidgetDesign() {
    override fun needLoginTips(): Boolean {
        return true
    }

    override fun onCreateFragment() {
        val configPage = addPage(
            R.drawable.ic_tab_constellation,
            this.getString(R.string.design_constellation),
        )
        // ConstellationFeature supplies the sign that ConstellationFeature.getConstellationName
        // reads back from the widget style when fetching.
        configPage.addFeature(ConstellationFeature::class.java)
        configPage.add(CommWidgetTipFeature(this.getString(R.string.constellation_use_tip)))
        configPage.build()

        val bgPage = addPage(
            R.drawable.ic_tab_background,
            getString(R.string.design_bg_title),
        )
        // Registers background colour, picture, alpha and corner radius on the background page in
        // a single call.
        registerFourClasses(
            bgPage,
            CommBgColorFeature::class.java,
            CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java,
        )

        val fontPage = addPage(
            R.drawable.ic_tab_font,
            getString(R.string.design_font_title),
        )
        fontPage.addFeature(CommFontColorFeature::class.java)
        fontPage.addFeature(CommFontAlphaFeature::class.java)
        // The 14 here is the same default size that the widget passes to
        // CommFontSizeFeature.getFontSize in onUpdateView.
        registerFontSizeFeature(
            true,
            14,
            10,
            20,
            fontPage,
        )
    }

}
