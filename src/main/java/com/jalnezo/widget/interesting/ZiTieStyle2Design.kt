/*
 * Builds the settings screen for the single-character widget as four pages: style, background,
 * square and touch event. Each page gets its features and is closed with finish() before the next
 * page is added.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.interesting.feature.ZiTie1NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature

import unnamed.WidgetDesign

class ZiTieStyle2Design : WidgetDesign() {

    public override fun onCreateFragment() {
        val style = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
        // The grid style is added as a configured instance here, while ZiTieStyle3Design adds the
        // same feature by class.
        style.addFeature(ZiTieGridStyleFeature(false))
        style.addFeature(CommTemplateColor0Feature(getString(R.string.zitie_grid_color), false))
        style.addFeatureClass(CommFontColorFeature::class.java)
        // ZiTie1NumFeature holds the text that ZiTieStyle2Widget reads. The widget draws only its
        // first character.
        style.addFeatureClass(ZiTie1NumFeature::class.java)
        style.finish()
        
        val bg = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bg.addFeatureClass(CommBgColorFeature::class.java)
        bg.addFeature(CommBgPictureFeature(0))
        bg.addFeature(CommBgRadiusFeature(null))
        bg.finish()

        val square = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // ZiTieStyle2Widget reads this setting with a default of true, so the square frame starts
        // on.
        square.addFeature(CommSquareFeature(true))
        square.addFeature(CommAndroidSquareGravityFeature())
        square.addFeatureClass(CommWgtPaddingFeature::class.java)
        square.finish()

        // CommLaunchFeature set on this page is the value ZiTieStyle2Widget.onClick launches on
        // any tap.
        val event = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        event.addFeature(CommLaunchFeature())
        event.finish()
    }

}
