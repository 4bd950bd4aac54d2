/*
 * Builds the editor pages for the block sentence widget: background, font, head picture, sentence
 * type and touch action, added in that order. Each page is created with addPage from an icon and a
 * title, then filled with features, then committed. A feature is added by class when it needs no
 * arguments. It is added as a ready instance when its constructor takes settings, such as a
 * radius, a bold value, a head size or a label.
 */
package com.jalnezo.widget.sentence

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommHeadShowFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.widget.sentence.feature.HitokotoTypeFeature
import com.jalnezo.widget.sentence.feature.OneAutoUpdateFeature
import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class BlockSentenceDesign : WidgetDesign() {
    override fun onCreateFragment() {
        var bgPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        bgPage.addFeature(CommBgColorFeature::class.java)
        bgPage.addFeature(CommBgAlphaFeature::class.java)
        // Uses BackgroundDefaults.defaultRadius, the same radius BlockSentenceWidget uses for its
        // preview bubble, so the editor default matches the preview.
        bgPage.addRadiusFeature(CommBgRadiusFeature(true, BackgroundDefaults.defaultRadius))
        bgPage.commit()

        var pageFont = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        pageFont.addFeature(CommFontColorFeature::class.java)
        // Added as an instance because the constructor takes an argument, here 0.
        pageFont.addFeatureInstance(CommFontBoldFeature(0))
        pageFont.addFeature(CommFontAlphaFeature::class.java)
        pageFont.addFeature(CommFontSizeFeature::class.java)
        pageFont.commit()

        var pageHead = addPage(R.drawable.ic_tab_head, R.string.design_head)
        pageHead.addFeature(CommHeadPictureFeature::class.java)
        // Head picture size is 48 by 48; the bubble design uses 50 by 50.
        pageHead.addFeatureInstance(CommHeadSizeFeature(48, 48))
        pageHead.addFeature(CommHeadShowFeature::class.java)
        pageHead.commit()

        var pageType = addPage(R.drawable.ic_tab_type, R.string.design_type)
        // BlockSentenceWidget.onTimeline checks the auto-update setting before it fetches a new
        // sentence.
        pageType.addFeature(HitokotoTypeFeature::class.java)
        pageType.addFeature(OneAutoUpdateFeature::class.java)
        pageType.commit()

        var pageTouch = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        // Labelled with the head-click string; BlockSentenceWidget runs this feature's command
        // when head_img is tapped.
        pageTouch.addFeatureInstance(CommLaunchFeature(getString(R.string.design_click_head_action)))
        pageTouch.commit()
    }

}
