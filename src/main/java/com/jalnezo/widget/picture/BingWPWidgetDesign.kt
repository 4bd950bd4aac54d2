/*
 * Builds the settings screen for the daily-picture widget from three tabbed pages. The pages cover
 * image options, text options and tap behaviour. The corner radius, font size and launch settings
 * chosen here are the values BingWPWidget reads through CommBgRadiusFeature, CommFontSizeFeature
 * and CommLaunchFeature. Each page is filled inside run on the page returned by addPage.
 */
package com.jalnezo.widget.picture

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.ViewBingWPOriImgFeature

import unnamed.DialogActionHandler
import unnamed.WidgetDesign

class BingWPWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        // The radius set here controls the corner rounding that BingWPWidget applies to the bitmap
        // below Android 12.
        addPage(R.drawable.ic_tab_picture, R.string.design_img).run {
            addFeatureType(ViewBingWPOriImgFeature::class.java)
            addFeatureType(CommBgRadiusFeature::class.java)
            endPage()
        }
        // The default size of 14 passed below matches the fallback font size used in
        // BingWPWidget.onUpdateView.
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).run {
            addFeatureType(CommFontColorFeature::class.java)
            addFeatureType(CommFontAlphaFeature::class.java)
            //defSize sp
            DialogActionHandler.registerFontSizeFeature(true, 14, 10, 28, this)
        }
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).run {
            addFeature(CommLaunchFeature())
            endPage()
        }
    }
}
