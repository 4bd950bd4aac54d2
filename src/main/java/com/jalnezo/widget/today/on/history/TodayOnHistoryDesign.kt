/*
 * Lays out the widget's style editor as four tabbed pages: background, font, icon colour, and
 * square shape with padding. Each page comes from addPage with an icon and title, gets its
 * features either by class or as a ready-made instance, and is then closed with build(), so a
 * page's features must be added before its build call. TodayOnHistoryWidget reads the same feature
 * types back from its style, such as square visibility, gravity, font colour and size, and the
 * template colour.
 */
package com.jalnezo.widget.today.on.history

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.WidgetDesign

class TodayOnHistoryDesign : WidgetDesign() {
    override fun onCreateFragment() {
        // Background page: colour, picture, alpha and radius.
        val pageBg = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        pageBg.addClass(CommBgColorFeature::class.java)
        pageBg.addClass(CommBgPictureFeature::class.java)
        // Here the add calls are chained, and the chain ends in build, which closes this page.
        pageBg.add(CommBgAlphaFeature::class.java).add(CommBgRadiusFeature::class.java).build()
        val pageFont = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        pageFont.addClass(CommFontColorFeature::class.java)
        pageFont.addClass(CommFontAlphaFeature::class.java)
        pageFont.addClass(CommFontSizeFeature::class.java)
        pageFont.build()
        val pageRound = addPage(R.drawable.ic_tab_colors, R.string.design_icon)
        pageRound.addFeature(CommTemplateColor0Feature(getString(R.string.design_icon_color), false, getString(R.string.design_icon_alpha)))
        pageRound.build()
        // Unlike the other pages, this title is passed as an already resolved string rather than a
        // resource id.
        val pagePadding = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        pagePadding.addFeature(CommSquareFeature(false))
        pagePadding.addFeature(CommAndroidSquareGravityFeature())
        pagePadding.addClass(CommWgtPaddingFeature::class.java)
        pagePadding.build()
    }
}
