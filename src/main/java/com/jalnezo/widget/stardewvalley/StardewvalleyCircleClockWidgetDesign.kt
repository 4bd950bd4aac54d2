/*
 * Builds the configuration pages for the circle clock widget. The shape page holds a clock padding
 * progress feature, created with 10, 0 and 32, followed by gravity and widget padding features.
 * The touch page sets the launch target for top taps and shows a tip for the bottom tap. Each
 * page's features are added inside run on the page builder, and build() closes the page.
 */
package com.jalnezo.widget.stardewvalley

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.WidgetDesign

class StardewvalleyCircleClockWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
            .run {
                // The 10 here matches the default that the widget passes to readProgress when no
                // value is stored.
                addFeature(
                    CommTemplateProgress0Feature(
                        getString(R.string.design_clock_padding),
                        10,
                        0,
                        32,
                        false
                    )
                )
                addFeature(CommAndroidSquareGravityFeature(null))
                // Added by class rather than as a constructed instance, unlike the other features.
                addFeatureType(CommWgtPaddingFeature::class.java)
                build()
            }

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
            .run {
                // Provides the launch setting that the widget reads with CommLaunchFeature.get
                // when the top layout is tapped.
                addFeature(CommLaunchFeature(getString(R.string.click_top_action)))
                addFeature(
                    CommWidgetTipFeature(
                        getString(R.string.click_bottom_action),
                        getString(R.string.summon_junimo)
                    )
                )
                build()
            }
    }

}
