/*
 * Builds the widget's settings screen as five tabbed pages: style, background, font, alignment,
 * and touch. Each page is created with an icon and a title, and features are added to it in
 * display order. The style page includes the usage-access permission feature that
 * NetworkStatsWidget depends on, along with heat-map colors. The touch page documents the tap
 * behavior and configures the command used for calendar taps.
 */
package com.jalnezo.widget.system.panel

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommHeatMapChunkColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommNetworkStatsStyleFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature

import unnamed.DialogActionHandler
import unnamed.WidgetDesign

class NetworkStatsWidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).apply {
            addFeature(
                CommWidgetTipFeature(getString(R.string.network_stats_tips))
            )
            // Granting usage access here is what lets the widget draw real data. Until then, its
            // taps open this screen.
            addFeature(CommAppUsageStatsPermissionFeature::class.java)
            addFeature(CommHeatMapChunkColorFeature::class.java)
            addFeature(CommNetworkStatsStyleFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            addFeature(CommBgRadiusFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFeature(CommFontColorFeature::class.java)
            // The value 26 matches the default font size that onUpdateView uses when no size is
            // set.
            DialogActionHandler.registerFontSizeFeature(true, 26, 18, 32, this)
        }

        addPage(R.drawable.ic_tab_align, getString(R.string.design_square_title)).apply {
            // The false default matches the square default that onUpdateView reads.
            addFeature(CommSquareFeature(false))
            addFeature(CommAndroidSquareGravityFeature())
            addFeature(CommWgtPaddingFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            addFeature(
                CommWidgetTipFeature(getString(R.string.networkstats_4_click_switch))
            )
            // This stores the launch command that onClick runs for calendar-area taps. When it is
            // empty, the network-operator settings are opened instead.
            addFeature(CommLaunchFeature(getString(R.string.click_bottom_action)))
        }.build()
    }
}
