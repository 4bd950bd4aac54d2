/*
 * Builds the settings screen for the Baidu hot-search widget as four pages, added in order:
 * background, font, setting and square shape. Each page gets the style features CardBaiduHotWidget
 * reads back. needLoginTips returns true for this design.
 */
package com.jalnezo.widget.news

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import unnamed.DesignPages as UpdateDialogClickListener
import unnamed.WidgetDesign

class CardBaiduHotWidgetDesign : WidgetDesign() {
    override fun needLoginTips(): Boolean {
        return true
    }

    override fun onCreateFragment() {
        val bgPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        bgPage.addFeature(CommBgColorFeature::class.java)
        bgPage.addFeature(CommBgPictureFeature::class.java)
        // Alpha and radius are added through UpdateDialogClickListener.addClassesAndBuild rather
        // than addFeature, and this page has no separate finish call. The font and setting pages
        // below each end with finish().
        UpdateDialogClickListener.addClassesAndBuild(bgPage, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        val fontPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        fontPage.addFeature(CommFontColorFeature::class.java)
        fontPage.addFeature(CommFontAlphaFeature::class.java)
        // The 14 passed here is the same default CardBaiduHotWidget gives readProgress, so an
        // unset size and the design's starting value agree.
        fontPage.addFeature(
            CommTemplateProgress0Feature(
                getString(R.string.design_font_size),
                14,
                6,
                30,
                false
            )
        )
        fontPage.finish()
        val settingPage = addPage(R.drawable.ic_tab_setting, R.string.design_setting)
        // The 6 matches the spacing default that MyAdapter passes to readSpacing.
        settingPage.addFeature(ListItemSpacingFeature(getString(R.string.list_item_spacing), 6, 10))
        settingPage.finish()
        // The square-shape page is created inline and built with the gravity and padding features.
        // onUpdateView reads that gravity with a top-left default.
        UpdateDialogClickListener.addClassesAndBuild(
            false,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java
        )
    }
}
