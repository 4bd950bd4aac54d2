/*
 * Builds the design screen shared by the 2x2, 4x2 and 4x4 picture widgets. One tab holds the
 * picture-choice feature, a tap-action feature and a tap-tip feature, added in that order, and
 * build() runs only after all three are added.
 */
package com.jalnezo.widget.picture.miui

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.comm.widget.global.resString
import com.jalnezo.widget.picture.feature.MIUINewImageFeature
import unnamed.WidgetDesign

class MiuiPictureWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        val materialTab = addPage(R.drawable.ic_tab_background, R.string.design_img)
        materialTab.addFeature(MIUINewImageFeature::class.java)
        materialTab.addFeature(CommLaunchFeature("${R.string.design_click_img_action.resString}"))
        materialTab.addFeature(CommWidgetTipFeature("${R.string.design_img_widget_click_tip.resString}"))
        materialTab.build()
    }
}
