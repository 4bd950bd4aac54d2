/*
 * Binds the weather-icon radio group to the style key "weather_icon_style". The stored value, read
 * with "def" as its fallback, picks the checked button, and a user's pick is written back through
 * notifyStyle as "xinzhi" or "def".
 */
package com.jalnezo.widget.weather.feature

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherViewFeatureIconStyleBinding
import unnamed.WidgetStyle as StyleState

/**
 * The weather icons' style: "def" keeps their own colours, "xinzhi" tints them with the font
 * colour.
 */
class WeatherIconStyleFeature : AbsVBFeature<AppwidgetWeatherViewFeatureIconStyleBinding>() {

    companion object {

        private const val STYLE_KEY_ICON_STYLE = "weather_icon_style"

        @JvmStatic
        fun getStyle(style: StyleState): String {
            return style.get("def", String::class.java, STYLE_KEY_ICON_STYLE)
        }
    }

    override fun onInit(style: StyleState) {
        // The listener is removed while the stored value is applied, so check() does not write
        // that same value back as if the user had changed it.
        vb.iconStyleGroup.setOnCheckedChangeListener(null)
        onStyleChange(style)
        vb.iconStyleGroup.setOnCheckedChangeListener { _, checkedId ->
            notifyStyle(STYLE_KEY_ICON_STYLE, if (checkedId == R.id.rb_icon_xinzhi) "xinzhi" else "def")
        }
    }

    override fun onStyleChange(style: StyleState) {
        vb.iconStyleGroup.check(if (getStyle(style) == "xinzhi") R.id.rb_icon_xinzhi else R.id.rb_icon_def)
    }
}
