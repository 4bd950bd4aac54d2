/*
 * Builds the design screen for AirConditionWidget from two pages. The style page holds the
 * temperature and mode features whose values onUpdateView reads. The touch page holds the launch
 * feature whose command onClick runs. Each page chain ends with build().
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.widget.interesting.feature.AirConditionModeFeature
import com.jalnezo.widget.interesting.feature.AirConditionTempFeature
import unnamed.WidgetDesign

class AirConditionWidgetDesign : WidgetDesign(){
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
            .addFeature(AirConditionTempFeature::class.java)
            .addFeature(AirConditionModeFeature::class.java)
            .build()

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
            .addFeature(
                CommLaunchFeature(getString(R.string.execute_action))
            )
            .build()
    }
}
