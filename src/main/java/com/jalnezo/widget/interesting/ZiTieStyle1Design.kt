/*
 * Builds the settings screen for the ZiTie style 1 widget as four tabbed pages. Each page has an
 * icon and a title, receives its features either by class or as configured instances, and is
 * closed with build(). The pages cover grid style, colors and numbers, then background, then
 * shape, padding and gravity, and finally the launch actions for taps.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.interesting.feature.ZiTie4NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature
import unnamed.WidgetDesign

class ZiTieStyle1Design : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).apply {
            addFeatureClass(ZiTieGridStyleFeature::class.java)
            // The grid color uses template color slot 0 under its own label, passed as an instance
            // so the label and flag can be set.
            addFeature(CommTemplateColor0Feature(getString(R.string.zitie_grid_color), false))
            addFeatureClass(CommFontColorFeature::class.java)
            addFeatureClass(ZiTie4NumFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            addFeatureClass(CommBgRadiusFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            addFeature(CommSquareFeature(true))
            // Gravity and padding sit on the same page as the square-shape setting.
            addFeature(CommAndroidSquareGravityFeature())
            addFeatureClass(CommWgtPaddingFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // Top and bottom taps use two separate launch feature classes, each with its own
            // label, so each keeps its own target.
            addFeature(CommLaunchFeature(getString(R.string.click_top_action)))
            addFeature(CommLaunchFeature0(getString(R.string.click_bottom_action)))
            build()
        }
    }

}
