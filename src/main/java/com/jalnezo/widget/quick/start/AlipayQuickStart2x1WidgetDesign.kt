/*
 * Builds the customization page for the 2x1 widget: a single style tab with the style selector,
 * the corner-radius control, vertical gravity and padding, finished by complete().
 */
package com.jalnezo.widget.quick.start

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.quick.start.feature.QuickStartAlipay2x1StyleFeature

import unnamed.WidgetDesign

class AlipayQuickStart2x1WidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_style,
            getString(R.string.design_style)
        ).apply {
            createFeatureShotcut(QuickStartAlipay2x1StyleFeature::class.java)
            // The default of 16 matches the fallback readRadius uses in the widget's onUpdateView,
            // so the control and the rendering agree when nothing is saved.
            addShortcutFeature(CommBgRadiusFeature(true, 16))
            addFeature(CommLayoutGravityVerFeature())
            createFeatureShotcut(CommWgtPaddingFeature::class.java)
            complete()
        }
    }

}
