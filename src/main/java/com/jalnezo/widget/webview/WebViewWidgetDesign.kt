/*
 * Defines the two-page settings screen for WebViewWidget. The first page holds a tip and the URL
 * field. The second page documents the click actions and holds the launch target that onClick
 * reads through CommLaunchFeature.get(style).
 */
package com.jalnezo.widget.webview

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature

import unnamed.WidgetDesign

class WebViewWidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        // The URL feature is given an empty string and a sample address alongside its title.
        addPage(R.drawable.ic_baseline_language_24, getString(R.string.design_web))
            .add(CommWidgetTipFeature(getString(R.string.design_web_tip)))
            .add(CommTemplateString0Feature(getString(R.string.design_url_config), "", "https://www.guge.com"))
            .build()
        // This page's tip states that a left click refreshes the page; the right click runs the
        // configured launch.
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
            .add(CommWidgetTipFeature(getString(R.string.click_wgt_left_action), getString(R.string.refresh_web)))
            .add(CommLaunchFeature(getString(R.string.click_wgt_right_action)))
            .build()
    }

}
