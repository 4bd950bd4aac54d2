/*
 * Caches FutureWeather per city id as JSON, together with the time it was saved, so callers can
 * check its age with isExpires.
 */
package com.jalnezo.widget.weather

import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.FutureWeather
import com.tencent.mmkv.MMKV
import kotlin.math.abs

object WeatherFutureMMKV {

    private val mmkv by lazy { MMKV.mmkvWithID("widget_weather_future") }

    @JvmStatic
    fun putWeather(cityId: String, weather: FutureWeather?) {
        mmkv.encode("city_id_${cityId}", Gson().toJson(weather))
        // Stored under a separate key right after the data, so the timestamp follows the latest
        // write.
        mmkv.encode("city_id_${cityId}_save_time", System.currentTimeMillis())
    }

    @JvmStatic
    fun getWeather(cityId: String?): FutureWeather? {
        val text = mmkv.getString("city_id_${cityId}", null)
        return try {
            Gson().fromJson(text, FutureWeather::class.java)
        } catch (e: Throwable) {
            null
        }
    }

    @JvmStatic
    fun getSaveTime(cityId: String?): Long {
        return mmkv.getLong("city_id_${cityId}_save_time", 0)
    }

    @JvmStatic
    fun isExpires(cityId: String?, expires: Long): Boolean {
        // Both values are in milliseconds. A city never saved has save time 0, so it counts as
        // expired, and abs also treats a save time in the future as expired once it is more than
        // expires away. Example: a save 600000 ms ago with expires 300000 returns true.
        val delay = System.currentTimeMillis() - getSaveTime(cityId)
        return abs(delay) > expires
    }

}
