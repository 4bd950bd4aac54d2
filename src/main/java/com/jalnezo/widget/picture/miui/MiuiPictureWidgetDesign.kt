package com.jalnezo.widget.picture.miui

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.comm.widget.global.getResString
import com.jalnezo.widget.picture.feature.MIUINewImageFeature
import unnamed.WidgetDesign

/**
 * Shared design screen for all three sizes: image choice, click action and a usage tip on one
 * page.
 */
class MiuiPictureWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        val materialTab = addPage(R.drawable.ic_tab_background, R.string.design_img)
        materialTab.addFeature(MIUINewImageFeature::class.java)
        materialTab.addFeature(CommLaunchFeature("${getResString(R.string.design_click_img_action)}"))
        materialTab.addFeature(CommWidgetTipFeature("${getResString(R.string.design_img_widget_click_tip)}"))
        // Features are added to the page before build is called.
        materialTab.build()
    }
}
