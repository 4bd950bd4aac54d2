/*
 * Keeps the gift-type RadioGroup and the stored style value in step in both directions. check
 * moves the selection to match a style, and the listener set in onInit writes the user's pick back
 * through notifyStyle.
 */
package com.jalnezo.widget.stardewvalley.feature

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.stardewvalley.databinding.AppwidgetStardewvalleyViewFeatureShowGiftBinding

import unnamed.WidgetStyle

/**
 * 信件附带：无、礼物或金币，存于 "stardewvalley_gift_type"（"none"、"gift"、"coin"）
 */
class StardewvalleyShowGiftFeature : AbsVBFeature<AppwidgetStardewvalleyViewFeatureShowGiftBinding>() {

    companion object {
        const val STYLE_KEY = "stardewvalley_gift_type"

        fun getGiftType(style: WidgetStyle): String {
            return style.get("none", String::class.java, STYLE_KEY)
        }
    }

    override fun onInit(style: WidgetStyle) {
        // The selection is synced before the listener is attached, so this first check cannot
        // trigger a notify.
        check(style)
        vb.giftTypeGroup.setOnCheckedChangeListener { _, checkedId ->
            val type = when (checkedId) {
                R.id.gift_rb -> "gift"
                R.id.coin_rb -> "coin"
                else -> "none"
            }
            // notifyStyle is skipped when the pick already equals the stored type. For example,
            // with "coin" stored, a tap on gift_rb gives "gift" and one notify, while re-checking
            // coin_rb gives none. A cleared group (-1) maps to "none".
            if (type != getGiftType(getStyle())) {
                notifyStyle(STYLE_KEY, type)
            }
        }
    }

    override fun onStyleChange(style: WidgetStyle) {
        check(style)
    }

    private fun check(style: WidgetStyle) {
        // Any stored value other than "gift" or "coin" selects none_rb.
        val id = when (getGiftType(style)) {
            "gift" -> R.id.gift_rb
            "coin" -> R.id.coin_rb
            else -> R.id.none_rb
        }
        if (vb.giftTypeGroup.checkedRadioButtonId != id) {
            vb.giftTypeGroup.check(id)
        }
    }
}
