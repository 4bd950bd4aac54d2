/*
 * Defines the customisation pages for FridayWidget; each page is created with addPage, filled with
 * features and finished with build before the next one starts. Besides the background, shape and
 * touch pages, it adds a font page whose size and color FridayWidget reads, with defaults of 14
 * and BackgroundDefaults.defaultFontColor(). The square feature is created with false, which
 * matches the false default FridayWidget passes to isSquareWithDefault.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.WidgetDesign

class FridayWidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bgPage.addFeatureClass(CommBgColorFeature::class.java)
        bgPage.addFeatureClass(CommBgPictureFeature::class.java)
        bgPage.addFeatureClass(CommBgAlphaFeature::class.java)
        bgPage.addFeatureClass(CommBgRadiusFeature::class.java)
        bgPage.build()

        val fontPage = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        fontPage.addFeatureClass(CommFontSizeFeature::class.java)
        fontPage.addFeatureClass(CommFontColorFeature::class.java)
        fontPage.build()

        val sharePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        sharePage.addFeature(CommSquareFeature(false))
        sharePage.addFeature(CommAndroidSquareGravityFeature())
        sharePage.addFeatureClass(CommWgtPaddingFeature::class.java)
        sharePage.build()

        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        // The execute_action string is only the label; the command chosen on this page is what
        // CommLaunchFeature.getCmd returns in FridayWidget.onClick.
        touchPage.addFeature(CommLaunchFeature(getString(R.string.execute_action)))
        touchPage.build()
    }

}
