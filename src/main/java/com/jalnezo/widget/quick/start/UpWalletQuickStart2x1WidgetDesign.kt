/*
 * Defines one style page for UpWalletQuickStart2x1Widget with three controls: the layout choice,
 * the background radius starting at 16, and vertical gravity. The widget reads these back through
 * "upwallet_2x1_style", readRadius with fallback 16, and readVerGravity.
 */
package com.jalnezo.widget.quick.start

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.widget.quick.start.feature.QuickStartUpwallet2x1StyleFeature
import unnamed.WidgetDesign

class UpWalletQuickStart2x1WidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).also {
            it.addFeatureClass(QuickStartUpwallet2x1StyleFeature::class.java)
            // The 16 equals the fallback in the widget's readRadius call, so unsaved and default
            // radius render the same.
            it.addStyledFeature(CommBgRadiusFeature(true, 16))
            it.addFeatureInstance(CommLayoutGravityVerFeature())
        }.build()
    }
}
