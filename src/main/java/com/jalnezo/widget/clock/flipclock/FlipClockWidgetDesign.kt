/*
 * Builds the flip clock's design screen as three pages: clock options, background, and touch
 * action. The clock page's features supply the style values that FlipClockWidget reads.
 * FlipClockStyleFeature gives the seconds flag, the Boolean0 template gives the 24-hour choice,
 * and the Progress0 template gives the padding. The background page uses shared background
 * features, and the touch page sets the command that onClick launches.
 */
package com.jalnezo.widget.clock.flipclock

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature

import unnamed.buildWithClasses
import unnamed.WidgetDesign

class FlipClockWidgetDesign : WidgetDesign() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_clock, R.string.widget_type_flipclock).apply {
            // The tip comes first because seconds mode redraws the widget every second.
            addFeature(CommWidgetTipFeature(getString(R.string.high_battery_high_refresh_tip)))
            addFeatureClass(FlipClockStyleFeature::class.java)
            addFeature(CommTemplateBoolean0Feature(getString(R.string.hour24), true, false))
            // The default of 16 matches the fallback that FlipClockWidget.onUpdateView uses when
            // reading the padding.
            addFeature(CommTemplateProgress0Feature(getString(R.string.design_clock_padding), 16, 0, 40, false))
        }.finish()
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).buildWithClasses(
            CommBgColorFeature::class.java, CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java
        )
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            addFeature(CommLaunchFeature())
        }.finish()
    }
}
