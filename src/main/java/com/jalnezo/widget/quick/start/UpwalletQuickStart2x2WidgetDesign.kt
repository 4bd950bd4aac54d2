/*
 * Declares the style page for the 2x2 wallet widget as one tab holding radius, square,
 * square-gravity and padding features. The defaults passed here, DEFAULT_RADIUS and true, match
 * the fallbacks the widget's onUpdateView uses, so an unedited style renders the way these
 * controls first show it.
 */
package com.jalnezo.widget.quick.start

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class UpwalletQuickStart2x2WidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_style,
            getString(R.string.design_style)
        ).apply {
            addFeature(CommBgRadiusFeature(true, BackgroundDefaults.DEFAULT_RADIUS))
            addFeature(CommSquareFeature(true))
            addFeature(CommAndroidSquareGravityFeature(true))
            // Padding is registered by class, not as a configured instance; onUpdateView in the
            // widget reads no padding value itself.
            addFeatureType(CommWgtPaddingFeature::class.java)
            // build() comes after every feature is added, so the page includes all of them.
            build()
        }
    }
}
