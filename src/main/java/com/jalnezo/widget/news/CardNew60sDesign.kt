package com.jalnezo.widget.news

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import unnamed.WidgetDesign

/**
 * Design of the 60s news card: what its onUpdateView reads (background, font colour and alpha, the
 * rows' text size and spacing, square and gravity).
 */
class CardNew60sDesign : WidgetDesign() {
    override fun onCreateFragment() {
        // Each page ends with build(). addFeature takes a class or an instance and returns the
        // page, so the calls chain.
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
            .addFeature(CommBgColorFeature::class.java)
            .addFeature(CommBgAlphaFeature::class.java)
            .addFeature(CommBgRadiusFeature::class.java)
            .build()
        addPage(R.drawable.ic_tab_font, R.string.design_font_title)
            .addFeature(CommFontColorFeature::class.java)
            .addFeature(CommFontAlphaFeature::class.java)
            // the widget reads the text size with a default of 14 and the spacing with 6
            .addFeature(CommTemplateProgress0Feature(getString(R.string.design_font_size), 14, 8, 24, false))
            .addFeature(ListItemSpacingFeature(getString(R.string.design_item_spacing), 6, 20))
            .build()
        // This page's title goes in as a resolved string, unlike the two above.
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
            .addFeature(CommSquareFeature(false))
            .addFeature(CommAndroidSquareGravityFeature())
            .build()
    }
}
