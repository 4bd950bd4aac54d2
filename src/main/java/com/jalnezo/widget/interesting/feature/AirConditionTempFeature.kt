/*
 * Stores and shows the air-conditioner temperature in the widget style. The up and down buttons
 * step it by 0.5 through apply and then call notifyStyle, and onStyleChange renders it with a °C
 * suffix.
 */
package com.jalnezo.widget.interesting.feature

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.databinding.AppwidgetConstellationFeatureTempBinding
import unnamed.WidgetStyle

class AirConditionTempFeature : AbsVBFeature<AppwidgetConstellationFeatureTempBinding>() {

    override fun onInit(style: WidgetStyle) {
        // Both handlers read and write the style object passed to onInit.
        vb.wrapSeekbarUp.setOnClickListener {
            // From the default 26, one tap stores 26.5. At 36, a tap computes 36.5, which apply
            // ignores, so the value stays 36 while notifyStyle still runs.
            apply(style, getStyle(style) + 0.5f)
            notifyStyle()
        }

        vb.wrapSeekbarDown.setOnClickListener {
            apply(style, getStyle(style) - 0.5f)
            notifyStyle()
        }
    }

    override fun onStyleChange(style: WidgetStyle) {
        vb.tempValTv.text = "${ getStyle(style) }\u00b0C"
    }

    companion object {
        const val STYLE_KEY = "air_condition_temp"

        // Values outside 12..36 are ignored
        @JvmStatic
        fun apply(style: WidgetStyle, progress: Float) {
            if (progress < 12 || progress > 36) return
            style.setVal(STYLE_KEY, progress)
        }

        @JvmStatic
        fun getStyle(style: WidgetStyle): Float {
            // An unset value reads as 26.
            return style.getVal(26f, Float::class.java, STYLE_KEY)
        }
    }
}
