/*
 * Gives the design screen a control for the chronometer's play/pause icon color, stored under
 * chronometer_icon_color as a hex string prefixed with #. Picks from the palette dialog, the color
 * library dialog and the inline picker all go through setBgColor. The companion helpers let
 * CardChronometerWidget read the color and, in night mode, overwrite it with the accent color.
 */
package com.jalnezo.widget.chronometer.feature

import android.graphics.Color

import androidx.annotation.ColorInt
import android.view.View

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.chronometer.databinding.AppwidgetChronometerViewFeatureIconColorBinding

import unnamed.AlertDialogWrapper
import unnamed.ColorPickerDialog
import unnamed.WidgetStyle

/**
 * 图标颜色
 */
class IconColorFeature : AbsVBFeature<AppwidgetChronometerViewFeatureIconColorBinding>() {
    companion object {
        const val STYLE_KEY = "chronometer_icon_color"

        fun apply(
            style: WidgetStyle,
            color: Int
        ) {
            // Integer.toHexString of an opaque color keeps all eight digits, so 0xFF112233 becomes
            // #ff112233, which Color.parseColor reads back as ARGB.
            style.put(STYLE_KEY, "#" + Integer.toHexString(color))
        }

        fun getIconColor(
            style: WidgetStyle,
            defColor: Int,
        ): Int {
            // A missing value or a string that parseColor rejects ends in the catch, which returns
            // defColor.
            val colorHex = style.get(null, String::class.java, STYLE_KEY)
            return try {
                Color.parseColor(colorHex)
            } catch (e: Exception) {
                defColor
            }
        }
    }

    fun onIconColorClick(style: WidgetStyle) {
        ColorPickerDialog(
            context,
            getIconColor(style, context.resources.getColor(R.color.orange_700)),
            onColorListener = {
                setBgColor(it)
            }
        ).show()
    }

    fun onColorClick() {
        AlertDialogWrapper(
            context
        ) {
                setBgColor(it)
        }.show()
    }

    override fun onInit(style: WidgetStyle) {
        vb.paletteChip.setOnClickListener { onIconColorClick(style) }
        vb.colorLibChip.setOnClickListener { onColorClick() }
        vb.allTpChip.setOnClickListener {
            setBgColor(0xFFFFFF)
        }
        // The fully transparent chip has a listener but is hidden, so it cannot be tapped.
        vb.allTpChip.visibility = View.GONE

        vb.colorPicker.loadColors {
            setBgColor(it)
        }
    }

    override fun onStyleChange(style: WidgetStyle) {
        super.onStyleChange(style)

        // With no stored color, the picker is given 0 rather than the orange default that the
        // palette dialog starts from.
        vb.colorPicker.setCurrentColor(getIconColor(style, 0))
    }

    fun setBgColor(@ColorInt color: Int) {
        // A fully transparent pick also sets font_alpha to 0, and any other alpha sets it back to
        // 255. onUpdateView ORs full alpha into the icon color, so the icon itself always draws
        // opaque.
        if (Color.alpha(color) == 0) {
            notifyStyle {
                put("font_alpha", 0)
                put(STYLE_KEY, "#" + Integer.toHexString(color))
            }
        } else {
            notifyStyle {
                put(STYLE_KEY, "#" + Integer.toHexString(color))
                put("font_alpha", 255)
            }
        }
    }
}
