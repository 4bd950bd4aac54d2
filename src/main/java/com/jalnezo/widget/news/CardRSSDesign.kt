/*
 * Sets up the design screen of the RSS card widget as five tabbed pages: background, font,
 * subscription, square layout and info. Each page comes from addPage with an icon and a title and
 * then receives its feature classes. It is finished either by its own build call or by passing it
 * with features to addClassesAndBuild or addSquareFeature. The order of the addPage calls is the
 * order of the tabs.
 */
package com.jalnezo.widget.news

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.news.feature.RssLoadImgFeature
import com.jalnezo.widget.news.feature.RssPreviewFeature
import com.jalnezo.widget.news.feature.RssSubFeature
import com.jalnezo.widget.news.feature.RssUpdateRateFeature
import unnamed.MessageBuilder
import unnamed.DesignPages as UpdateDialogClickListener
import unnamed.WidgetDesign

class CardRSSDesign : WidgetDesign() {

    override fun onCreateFragment() {
        val bgPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        bgPage.addFeature(CommBgColorFeature::class.java)
        bgPage.addFeature(CommBgAlphaFeature::class.java)
        bgPage.addFeature(CommBgRadiusFeature::class.java)
        bgPage.build()

        val fontPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        // The font page gets its two features through addClassesAndBuild instead of addFeature
        // calls followed by build.
        UpdateDialogClickListener.addClassesAndBuild(fontPage, CommFontColorFeature::class.java, CommFontAlphaFeature::class.java)

        val subPage = addPage(R.drawable.ic_tab_favorite, R.string.design_sub)
        subPage.addFeature(RssSubFeature::class.java)
        subPage.addFeature(RssUpdateRateFeature::class.java)
        // Two features are added directly, and the last two go in through the helper, so the page
        // holds four.
        UpdateDialogClickListener.addClassesAndBuild(subPage, RssLoadImgFeature::class.java, RssPreviewFeature::class.java)

        val squarePage = addPage(R.drawable.ic_tab_shape, R.string.design_square_title)
        MessageBuilder.addSquareFeature(
            false, squarePage,
            CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java
        )


        val infoPage = addPage(R.drawable.ic_tab_info, R.string.design_info)
        // This feature is passed as an instance rather than a class because it is built with the
        // tip text.
        infoPage.addFeatureInstance(CommWidgetTipFeature(getString(R.string.design_rss_tip)))
        infoPage.build()

    }
}
