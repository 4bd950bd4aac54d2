/*
 * Builds three settings pages for the block battery widget: background colour and alpha closed
 * with a divider, then font colour, alpha and size, and a touch page.
 */
package com.jalnezo.widget.battery

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import unnamed.WidgetDesign

class BlockBatteryDesign: WidgetDesign() {

    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_background,
            R.string.design_bg_title
        ).addFeatureClass(
            CommBgColorFeature::class, CommBgAlphaFeature::class
        ).divider().build()
        addPage(
            R.drawable.ic_tab_font,
            R.string.design_font_title
        ).addFeatureClass(
            CommFontColorFeature::class,
            CommFontAlphaFeature::class,
            CommFontSizeFeature::class
        ).build()
        addPage(
            R.drawable.ic_tab_touch_app,
            getString(R.string.design_touch_event)
        ).apply {
            // The click action chosen here is what BlockBatteryWidget.onClick reads back through
            // CommLaunchFeature.getCmd and launches on a tap.
            addFeature(CommLaunchFeature(getString(R.string.design_click_action)))
        }.build()
    }
}
