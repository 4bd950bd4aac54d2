/*
 * Declares one Retrofit GET call that fetches current weather, sending version, credentials and a
 * city name or city id as query parameters, and exposes a lazily built shared client.
 */
package com.jalnezo.widget.weather

import com.jalnezo.comm.widget.global.app.bean.Weather
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.Call
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Query

interface WeatherAPI {

    @GET("/api")
    fun currentWeatherBy(
        @Query("version") version: String?,
        @Query("appid") appid: String?,
        @Query("appsecret") appsecret: String?,
        @Query("city") city: String?,
        @Query("cityid") cityid: String?
    ): Call<Weather?>?

    companion object {
        private const val baseUrl = "https://www.yiketianqi.com"
        // Created on first access with a fixed host and a Gson converter for the Weather body.
        val api: WeatherAPI by lazy {
            val builder = Retrofit.Builder()
            builder.baseUrl(baseUrl)
            builder.addConverterFactory(GsonConverterFactory.create())
            builder.build().create(WeatherAPI::class.java)
        }
    }

}
