/*
 * Builds the design screen named by CardAllInOneHotWidget's WidgetDesignClass annotation:
 * onCreateFragment adds background, font, settings and square pages and fills them with style
 * features. The values these features store are read back by the widget from res.style, such as
 * the hot types through PickHotTypeFeature and the gravity through
 * CommAndroidSquareGravityFeature.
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
import com.jalnezo.widget.news.feature.PickHotTypeFeature
import unnamed.MessageBuilder
import unnamed.DesignPages as UpdateDialogClickListener
import unnamed.WidgetDesign

//多合一热搜榜
class CardAllInOneHotWidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        val bgPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        bgPage.addFeature(CommBgColorFeature::class.java)
        bgPage.addFeature(CommBgPictureFeature::class.java)
        // The alpha and radius features are added and the background page is built in this one
        // call, unlike the font and settings pages, which each end with finish().
        UpdateDialogClickListener.addClassesAndBuild(bgPage, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)

        val fontPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        fontPage.addFeature(CommFontColorFeature::class.java)
        fontPage.addFeature(CommFontAlphaFeature::class.java)
        fontPage.addFeatureInstance(CommTemplateProgress0Feature(getString(R.string.design_font_size), 14, 6, 30, false))
        fontPage.finish()

        val settingPage = addPage(R.drawable.ic_tab_setting, R.string.design_setting)
        // This feature stores the hot-type setting that the widget reads through getHotTypes,
        // getHotTypeFlag and nextUnsetFlag.
        settingPage.addFeature(PickHotTypeFeature::class.java)
        settingPage.addFeatureInstance(ListItemSpacingFeature(getString(R.string.list_item_spacing), 6, 10))
        settingPage.finish()

        // The square page gets its features and is completed through addSquareFeature; false
        // matches the non-square default used in onUpdateView.
        MessageBuilder.addSquareFeature(false, addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)
    }

    /**
     * Returns true, matching the widget, which shows data only to logged-in users.
     */
    override fun needLoginTips(): Boolean {
        return true
    }

}
