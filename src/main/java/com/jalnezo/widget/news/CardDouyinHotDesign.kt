/*
 * Builds the settings screen for a Douyin hot widget, with the same four pages, features and
 * values as CardBaiduHotWidgetDesign. Background comes first, then font, setting and square shape.
 * Only the class name and the local variable holding the last page differ.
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

class CardDouyinHotDesign : WidgetDesign() {
    override fun needLoginTips(): Boolean {
        return true
    }

    override fun onCreateFragment() {
        val bgPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        bgPage.addFeature(CommBgColorFeature::class.java)
        bgPage.addFeature(CommBgPictureFeature::class.java)
        // Background alpha and radius are added and built through
        // UpdateDialogClickListener.addClassesAndBuild. This page has no separate finish call,
        // unlike the font and setting pages.
        UpdateDialogClickListener.addClassesAndBuild(bgPage, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        // 字体主题页面
        val fontPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        fontPage.addFeature(CommFontColorFeature::class.java)
        fontPage.addFeature(CommFontAlphaFeature::class.java)
        // The font-size feature is created with 14, 6 and 30, the same values as the Baidu design,
        // so both widgets start from the same size.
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
        // 其他样式页面
        val settingPage = addPage(R.drawable.ic_tab_setting, R.string.design_setting)
        // The list spacing is created with 6 and 10, matching the Baidu design.
        settingPage.addFeature(ListItemSpacingFeature(getString(R.string.list_item_spacing), 6, 10))
        settingPage.finish()
        // The last page is kept in a local variable and then built with the gravity and padding
        // features, passing false first as the Baidu design does.
        val lastPage = addPage(R.drawable.ic_tab_shape, R.string.design_square_title)
        UpdateDialogClickListener.addClassesAndBuild(
            false,
            lastPage,
            CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java
        )
    }
}
