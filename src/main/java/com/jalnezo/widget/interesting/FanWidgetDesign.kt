/*
 * Defines the customisation pages for FanWidget; each page is created with addPage, filled with
 * features and finished with build before the next one starts. The background page offers color,
 * picture, alpha and radius. The shape page offers the square frame, its gravity and padding, and
 * the touch page sets the launch command that FanWidget.onClick runs. CommSquareFeature(true)
 * matches the true default that FanWidget passes to isSquareWithDefault.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.WidgetDesign

class FanWidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bgPage.addFeatureClass(CommBgColorFeature::class.java)
        bgPage.addFeatureClass(CommBgPictureFeature::class.java)
        bgPage.addFeatureClass(CommBgAlphaFeature::class.java)
        bgPage.addFeatureClass(CommBgRadiusFeature::class.java)
        bgPage.build()

        val sharePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        sharePage.addFeature(CommSquareFeature(true))
        sharePage.addFeature(CommAndroidSquareGravityFeature())
        sharePage.addFeatureClass(CommWgtPaddingFeature::class.java)
        sharePage.build()

        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        touchPage.addFeature(CommLaunchFeature(getString(R.string.execute_action)))
        touchPage.build()
    }
}
