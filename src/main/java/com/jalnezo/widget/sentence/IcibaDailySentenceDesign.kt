package com.jalnezo.widget.sentence

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

/**
 * Editor pages for the daily sentence: the poster's corner radius, and the colour and size of the
 * sentence (its caption is drawn two sizes smaller).
 */
class IcibaDailySentenceDesign : WidgetDesign() {
    override fun onCreateFragment() {
        val bgPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        // The radius starts from BackgroundDefaults.defaultRadius.
        bgPage.addRadiusFeature(CommBgRadiusFeature(true, BackgroundDefaults.defaultRadius))
        bgPage.commit()

        val fontPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        // Added by class rather than as a built instance, unlike the radius feature, so they take
        // no arguments here.
        fontPage.addFeature(CommFontColorFeature::class.java)
        fontPage.addFeature(CommFontSizeFeature::class.java)
        fontPage.commit()
    }
}
