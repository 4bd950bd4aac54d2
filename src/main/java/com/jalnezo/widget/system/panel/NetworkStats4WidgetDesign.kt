/*
 * Builds the widget's settings screen as five tabbed pages: style, background, font, square layout
 * and touch. Each page is filled with feature instances or feature types, and the pages that call
 * build() do so after adding their features. Several settings here pair with reads in
 * NetworkStats4Widget. The square flag defaults to false, the font size defaults to 26, and the
 * launch command is read when the calendar area is clicked.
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
import unnamed.WidgetDesign
import unnamed.registerFontSizeFeature

class NetworkStats4WidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).apply {
            add(CommWidgetTipFeature(getString(R.string.network_stats_tips)))
            // This page lets the user grant usage-stats access, which the widget needs before it
            // shows any traffic or reacts to clicks beyond opening this screen.
            addType(CommAppUsageStatsPermissionFeature::class.java)
            addType(CommHeatMapChunkColorFeature::class.java)
            addType(CommNetworkStatsStyleFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addType(CommBgColorFeature::class.java)
            addType(CommBgPictureFeature::class.java)
            addType(CommBgAlphaFeature::class.java)
            addType(CommBgRadiusFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addType(CommFontColorFeature::class.java)
            // The font size setting uses 26, the same default the widget passes to
            // CommFontSizeFeature.getFontSize.
            registerFontSizeFeature(true, 26, 18, 32, this)
        }

        addPage(R.drawable.ic_tab_align, getString(R.string.design_square_title)).apply {
            // Passing false keeps the square off by default, matching isSquareWithDefault(style,
            // false) in the widget.
            add(CommSquareFeature(false))
            add(CommAndroidSquareGravityFeature())
            addType(CommWgtPaddingFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // This tip explains the click behavior. The launch command set here is what the widget
            // runs on a calendar-area click, and it falls back to network settings when empty.
            add(CommWidgetTipFeature(getString(R.string.networkstats_4_click_switch)))
            add(CommLaunchFeature(getString(R.string.click_bottom_action)))
            build()
        }
    }

}
