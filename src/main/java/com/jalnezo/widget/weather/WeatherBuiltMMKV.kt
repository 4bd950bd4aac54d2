/*
 * Caches Weather objects as JSON in a dedicated MMKV store, one entry per city id. A read that
 * fails to parse yields null instead of throwing.
 */
package com.jalnezo.widget.weather

import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.tencent.mmkv.MMKV

/**
 * 内置天气数据缓存
 */
object WeatherBuiltMMKV {

    private val mmkv by lazy { MMKV.mmkvWithID("widget_weather") }

    @JvmStatic
    fun putWeather(cityId: String, weather: Weather?) {
        mmkv.encode("city_id_${cityId}", Gson().toJson(weather))
    }

    @JvmStatic
    fun getWeather(cityId: String?): Weather? {
        // A missing entry gives null text, which Gson turns into null.
        val text = mmkv.getString("city_id_${cityId}", null)
        return try {
            Gson().fromJson(text, Weather::class.java)
        } catch (e: Throwable) {
            null
        }
    }

}
