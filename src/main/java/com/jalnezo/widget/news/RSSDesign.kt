/*
 * Sets up the RSS widget's design screen as five tab pages in order: background, font,
 * subscription, shape and info. Features are added either as classes or as built instances, such
 * as a text field or a tip. The font, subscription and info pages are closed with end(), while the
 * background and shape pages are finished through helper calls.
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
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.news.feature.RssActionBarFeature
import com.jalnezo.widget.news.feature.RssLoadImgFeature
import com.jalnezo.widget.news.feature.RssPreviewFeature
import com.jalnezo.widget.news.feature.RssSubFeature
import com.jalnezo.widget.news.feature.RssUpdateRateFeature
import unnamed.WidgetDesign
import unnamed.MessageBuilder
import unnamed.DesignPages as UpdateDialogClickListener

class RSSDesign : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            // The alpha and radius classes are handed, with this page, to
            // UpdateDialogClickListener.addClassesAndBuild, instead of using addFeatureClass and
            // then end().
            UpdateDialogClickListener.addClassesAndBuild(this, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        }
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFeatureClass(CommFontColorFeature::class.java)
            addFeatureClass(CommFontAlphaFeature::class.java)
            addFeatureClass(CommFontSizeFeature::class.java)
            end()
        }
        addPage(R.drawable.ic_tab_favorite, R.string.design_sub).apply {
            addFeatureClass(RssSubFeature::class.java)
            // A custom title text field whose two strings are the custom title label and the RSS
            // widget type name.
            addFeature(CommTextContentFeature(getString(R.string.custom_widget_title), getString(R.string.widget_type_rsswidget)))
            addFeatureClass(RssUpdateRateFeature::class.java)
            addFeatureClass(RssLoadImgFeature::class.java)
            addFeatureClass(RssActionBarFeature::class.java)
            addFeatureClass(RssPreviewFeature::class.java)
            end()
        }
        // The shape page is passed straight to MessageBuilder.addSquareFeature with false,
        // together with the gravity and padding feature classes.
        MessageBuilder.addSquareFeature(false, addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java)
        addPage(R.drawable.ic_tab_info, R.string.design_info).apply {
            addFeature(CommWidgetTipFeature(getString(R.string.design_rss_tip)))
            end()
        }
    }
}
