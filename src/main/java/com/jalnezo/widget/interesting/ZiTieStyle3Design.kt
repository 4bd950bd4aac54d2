/*
 * Builds the settings screen for the four-character widget as three pages: style, background and
 * touch event. Unlike ZiTieStyle2Design it has no square page, and it adds the grid and background
 * features by class rather than as configured instances. Each page is closed with finish() before
 * the next one is added.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.widget.interesting.feature.ZiTie4NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature

import unnamed.WidgetDesign

class ZiTieStyle3Design : WidgetDesign() {

    public override fun onCreateFragment() {
        val style = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
        style.addFeatureClass(ZiTieGridStyleFeature::class.java)
        style.addFeature(CommTemplateColor0Feature(getString(R.string.zitie_grid_color), false))
        style.addFeatureClass(CommFontColorFeature::class.java)
        // ZiTie4NumFeature holds the text whose first four characters fill the four grid cells.
        style.addFeatureClass(ZiTie4NumFeature::class.java)
        style.finish()
        
        val bg = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bg.addFeatureClass(CommBgColorFeature::class.java)
        bg.addFeatureClass(CommBgPictureFeature::class.java)
        bg.addFeatureClass(CommBgRadiusFeature::class.java)
        bg.finish()

        // The touch page holds a single CommLaunchFeature, which decides what a tap opens.
        val event = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        event.addFeature(CommLaunchFeature())
        event.finish()
    }

}
