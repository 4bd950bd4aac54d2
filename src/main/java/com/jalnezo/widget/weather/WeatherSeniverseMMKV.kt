/*
 * Stores Weather entries per city id and a single key string in one MMKV store. Entry keys carry
 * the city_id_ prefix, so they do not clash with the weather_seniverse_key entry.
 */
package com.jalnezo.widget.weather

import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.Weather
import com.tencent.mmkv.MMKV

/**
 * 心知天气 数据缓存
 */
object WeatherSeniverseMMKV {

    private val mmkv by lazy { MMKV.mmkvWithID("widget_seniverse_weather") }

    fun putWeather(cityId: String, weather: Weather?) {
        mmkv.encode("city_id_${cityId}", Gson().toJson(weather))
    }

    fun getWeather(cityId: String?): Weather? {
        return try {
            val json = mmkv.getString("city_id_${cityId}", null)
            Gson().fromJson(json, Weather::class.java)
        } catch (e: Throwable) {
            // Parse failures are logged and returned as null, so a corrupt entry reads the same as
            // a missing one.
            e.printStackTrace()
            return null
        }
    }

    fun putWeatherSeniverseKey(key: String?) {
       mmkv.putString("weather_seniverse_key", key)
    }

    fun getWeatherSeniverseKey(): String? = mmkv.getString("weather_seniverse_key", null)

}
