/*
 * Builds the 2x2 widget's customization page: a single style tab with radius, square toggle,
 * square gravity and padding controls in that order, finished by complete().
 */
package com.jalnezo.widget.quick.start

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.BackgroundDefaults
import unnamed.WidgetDesign

class AlipayQuickStart2x2WidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_style,
            getString(R.string.design_style)
        ).apply {
            // This default must stay equal to the one readRadius uses in
            // AlipayQuickStart2x2Widget.onUpdateView, or the control and the rendered widget
            // disagree when nothing is saved.
            addFeature(CommBgRadiusFeature(true, BackgroundDefaults.defaultRadius))
            addFeature(CommSquareFeature(true))
            addFeature(CommAndroidSquareGravityFeature(true))
            createFeatureShotcut(CommWgtPaddingFeature::class.java)
            complete()
        }
    }

}
