/*
 * Keeps a two-button toggle group in step with the "ac_mode" style value. onStyleChange checks the
 * button that matches the stored mode, and onModeChecked turns a user's pick back into "wind" or
 * "warm" through postNotifyStyle.
 */
package com.jalnezo.widget.interesting.feature

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.databinding.AppwidgetConstellationViewFeatureAcModeBinding
import unnamed.WidgetStyle
import unnamed.FeatureRadioCheckListener

class AirConditionModeFeature : AbsVBFeature<AppwidgetConstellationViewFeatureAcModeBinding>() {

    override fun onInit(style: WidgetStyle) {
        // The listener is removed while the stored mode is applied, so that this programmatic
        // check reaches no listener; it is attached again afterwards.
        vb.squareToggleGroup.setOnCheckedChangeListener(null)
        onStyleChange(style)

        vb.squareToggleGroup.setOnCheckedChangeListener(FeatureRadioCheckListener(this, 0))
    }

    fun onModeChecked(checkedId: Int) {
            // Ids other than lRb and nRb post nothing.
            if (checkedId == vb.lRb.id) {
                postNotifyStyle(STYLE_KEY, DEF_VAL)
            } else if (checkedId == vb.nRb.id) {
                postNotifyStyle(STYLE_KEY, "warm")
            }
    }

    override fun onStyleChange(style: WidgetStyle) {
        val mode = mode(style)
        // Any mode other than "wind", including "warm" or an unknown string, checks nRb.
        if (mode == "wind") {
            vb.squareToggleGroup.check(vb.lRb.id)
        } else {
            vb.squareToggleGroup.check(vb.nRb.id)
        }
    }

    companion object {
        const val STYLE_KEY = "ac_mode"
        const val DEF_VAL = "wind"

        @JvmStatic
        fun apply(style: WidgetStyle, mode: String?) {
            style.setVal(STYLE_KEY, mode)
        }

        @JvmStatic
        fun mode(style: WidgetStyle): String {
            // When the key is unset, this returns DEF_VAL ("wind").
            return style.getVal(DEF_VAL, String::class.java, STYLE_KEY)
        }
    }
}
