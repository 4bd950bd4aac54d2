/*
 * Declares the world cup card's settings as three pages in the order they are added: background,
 * font and shape. Background and font features are passed as classes, while the square and gravity
 * features are passed as instances, and each chain ends in build.
 */
package com.jalnezo.widget.news

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import unnamed.WidgetDesign

/**
 * Design of the world cup card: what its onUpdateView reads (background, font colour, square and
 * gravity).
 */
class CardWorldCupDesign : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
            .addFeature(CommBgColorFeature::class.java)
            .addFeature(CommBgAlphaFeature::class.java)
            .addFeature(CommBgRadiusFeature::class.java)
            .build()
        addPage(R.drawable.ic_tab_font, R.string.design_font_title)
            .addFeature(CommFontColorFeature::class.java)
            .addFeature(CommFontAlphaFeature::class.java)
            .build()
        // This page's title is resolved with getString, unlike the resource ids passed directly to
        // the first two pages.
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
            .addFeature(CommSquareFeature(false))
            .addFeature(CommAndroidSquareGravityFeature())
            .build()
    }
}
