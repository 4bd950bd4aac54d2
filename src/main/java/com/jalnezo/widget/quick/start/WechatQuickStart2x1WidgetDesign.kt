/*
 * Declares the style tab for the 2x1 chat widget: the variant selector, a radius feature with
 * default 16 and a vertical-gravity feature. The radius default matches the fallback used in
 * WechatQuickStart2x1Widget.onUpdateView.
 */
package com.jalnezo.widget.quick.start

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.widget.quick.start.feature.QuickStartWechat2x1StyleFeature

import unnamed.WidgetDesign

class WechatQuickStart2x1WidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_style,
            getString(R.string.design_style)
        ).apply {
            // The variant selector is registered by class; the widget reads the chosen variant
            // under the key "wechat_2x1_style" with 0 as the default.
            addFeatureType(QuickStartWechat2x1StyleFeature::class.java)
            addStyledFeature(CommBgRadiusFeature(true, 16))
            addFeature(CommLayoutGravityVerFeature())
            build()
        }
    }
}
