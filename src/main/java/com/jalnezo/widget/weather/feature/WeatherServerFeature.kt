/*
 * Binds the weather-source radio group to the style key "weather_server". The stored value, read
 * with "dw" as its fallback, checks a button, and a user's pick is written back as "seniverse" or
 * "dw". All three static readers return the same value.
 */
package com.jalnezo.widget.weather.feature

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.weather.databinding.AppwidgetWeatherViewFeatureWeatherServerBinding
import unnamed.WidgetStyle as StyleState

/**
 * Where the weather comes from: "dw", the app's own server (login needed), or "seniverse", the
 * Seniverse API with the user's own key.
 */
class WeatherServerFeature : AbsVBFeature<AppwidgetWeatherViewFeatureWeatherServerBinding>() {

    companion object {

        private const val STYLE_KEY_SERVER = "weather_server"

        @JvmStatic
        fun getServer(style: StyleState): String {
            return style.get("dw", String::class.java, STYLE_KEY_SERVER)
        }

        /**
         * Returns the same value as getServer under another name.
         */
        @JvmStatic
        fun getWeatherServer(style: StyleState): String = getServer(style)

        @JvmStatic
        fun readServer(style: StyleState): String = getServer(style)
    }

    override fun onInit(style: StyleState) {
        // Detached first so that applying the stored value through check() is not reported back as
        // a user change.
        vb.weatherServerGroup.setOnCheckedChangeListener(null)
        onStyleChange(style)
        vb.weatherServerGroup.setOnCheckedChangeListener { _, checkedId ->
            notifyStyle(STYLE_KEY_SERVER, if (checkedId == R.id.rb_seniverse) "seniverse" else "dw")
        }
    }

    override fun onStyleChange(style: StyleState) {
        // Any stored value other than "seniverse", including the "dw" fallback, checks rb_dw.
        vb.weatherServerGroup.check(if (getServer(style) == "seniverse") R.id.rb_seniverse else R.id.rb_dw)
    }
}
