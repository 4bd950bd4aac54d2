/*
 * Builds the editor pages for the bubble sentence widget: background, font, head picture, sentence
 * type, alignment and touch action, added in that order. Most pages follow the addPage, addFeature
 * and commit pattern. The font page is instead handed to DialogClickDispatcher.registerFourClasses
 * together with four feature classes. Compared with the block design, this one uses a fixed corner
 * radius of 4, a 50 by 50 head, no head-show feature, and an extra page for horizontal and
 * vertical alignment.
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
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.widget.sentence.feature.HitokotoTypeFeature
import com.jalnezo.widget.sentence.feature.OneAutoUpdateFeature
import unnamed.DialogClickDispatcher
import unnamed.WidgetDesign

class BubbleSentenceDesign : WidgetDesign() {
    override fun onCreateFragment() {
        var bgPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        bgPage.addFeature(CommBgColorFeature::class.java)
        bgPage.addFeature(CommBgAlphaFeature::class.java)
        // Radius is fixed at 4 here, while the block design uses BackgroundDefaults.defaultRadius.
        bgPage.addRadiusFeature(
            CommBgRadiusFeature(
                true,
                4
            )
        )
        bgPage.commit()

        var fontPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        // Passes color, alpha, size and bold in one call. Bold goes in as a class here, while the
        // block design builds it with the argument 0.
        DialogClickDispatcher.registerFourClasses(
            fontPage,
            CommFontColorFeature::class.java,
            CommFontAlphaFeature::class.java,
            CommFontSizeFeature::class.java,
            CommFontBoldFeature::class.java
        )

        var pageHead = addPage(R.drawable.ic_tab_head, R.string.design_head)
        pageHead.addFeature(CommHeadPictureFeature::class.java)
        // 50 by 50, slightly larger than the block design's 48 by 48.
        pageHead.addFeatureInstance(CommHeadSizeFeature(50, 50))
        pageHead.commit()

        var pageType = addPage(R.drawable.ic_tab_type, R.string.design_type)
        pageType.addFeature(HitokotoTypeFeature::class.java)
        pageType.addFeature(OneAutoUpdateFeature::class.java)
        pageType.commit()

        var pageAlign = addPage(R.drawable.ic_tab_align, R.string.design_align)
        // Horizontal and vertical gravity features; the block design has no alignment page.
        pageAlign.addFeature(CommLayoutGravityFeature::class.java)
        pageAlign.addFeature(CommLayoutGravityVerFeature::class.java)
        pageAlign.commit()

        var pageTouch = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        // The same head-click launch feature and label as the block design.
        pageTouch.addFeatureInstance(CommLaunchFeature(getString(R.string.design_click_head_action)))
        pageTouch.commit()
    }
}
