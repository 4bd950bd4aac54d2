/*
 * Declares the settings pages for PictureStyle5Widget: a background picture with corner radius, a
 * square page built by MessageBuilder.addSquareFeature, and one launch action. The gravity feature
 * class passed to the square page is the one the widget reads with readGravity. The single
 * CommLaunchFeature is what its onClick runs.
 */
package com.jalnezo.widget.picture

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.MessageBuilder
import unnamed.WidgetDesign

class PictureStyle5Design : WidgetDesign() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            add(CommBgPictureFeature(false))
            add(CommBgRadiusFeature(null))
        }.finish()

        MessageBuilder.addSquareFeature(
            true,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            val execute = getString(R.string.execute_action)
            add(CommLaunchFeature(execute))
        }.finish()
    }

}
