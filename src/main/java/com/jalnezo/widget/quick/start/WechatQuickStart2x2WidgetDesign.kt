/*
 * Declares the style tab for the 2x2 chat widget with the same four features and defaults as the
 * wallet 2x2 design. The DEFAULT_RADIUS and square-on defaults are the same fallbacks
 * WechatQuickStart2x2Widget.onUpdateView reads, so a fresh widget matches what the controls show.
 */
package com.jalnezo.widget.quick.start

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class WechatQuickStart2x2WidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_style,
            getString(R.string.design_style)
        ).apply {
            addFeature(CommBgRadiusFeature(true, BackgroundDefaults.DEFAULT_RADIUS))
            addFeature(CommSquareFeature(true))
            addFeature(CommAndroidSquareGravityFeature(true))
            // Padding is added by class only; onUpdateView reads no padding value itself.
            addFeatureType(CommWgtPaddingFeature::class.java)
            build()
        }
    }
}
