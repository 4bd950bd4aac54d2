/*
 * Stores a two-way choice, "brand" or "bg", under the style key brand_panel_bg, and edits it
 * through a toggle group. The companion helpers read and write the key directly, and a missing
 * value reads as "brand". The instance keeps the toggle group in step with the style and posts a
 * style change when the user picks the other option.
 */
package com.jalnezo.widget.system.panel.feat

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.system.panel.databinding.AppwidgetSystemPanelViewFeatureBrandCustomBinding
import unnamed.WidgetStyle

class BrandPanelCustomFeature : AbsVBFeature<AppwidgetSystemPanelViewFeatureBrandCustomBinding>() {

    companion object {
        const val DEF_VAL = "brand"
        const val STYLE_KEY = "brand_panel_bg"

        fun apply(style: WidgetStyle, `val`: String?) {
            style.put(STYLE_KEY, `val`)
        }

        fun getVal(style: WidgetStyle): String {
            // DEF_VAL is passed as the default, so a style that never stored the key reads as
            // "brand".
            return style.get(DEF_VAL, String::class.java, STYLE_KEY)
        }

        fun isBrand(style: WidgetStyle): Boolean {
            // This returns true both for an explicit "brand" and for an unset key.
            return style.get(DEF_VAL, String::class.java, STYLE_KEY) == DEF_VAL
        }
    }

    override fun onInit(style: WidgetStyle) {
        // The listener is removed while onStyleChange checks a button from code, so that check
        // does not post the current value back as a change. It is reattached afterwards.
        vb.brandToggleGroup.setOnCheckedChangeListener(null)
        onStyleChange(style)
        vb.brandToggleGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.brand_rb) {
                postNotifyStyle(STYLE_KEY, "brand")
            } else if (checkedId == R.id.bg_rb) {
                postNotifyStyle(STYLE_KEY, "bg")
            }
        }
    }

    override fun onStyleChange(style: WidgetStyle) {
        // Any stored value other than "brand" selects the bg option, not only "bg".
        if (DEF_VAL == getVal(style)) {
            vb.brandToggleGroup.check(R.id.brand_rb)
        } else {
            vb.brandToggleGroup.check(R.id.bg_rb)
        }
    }

}
