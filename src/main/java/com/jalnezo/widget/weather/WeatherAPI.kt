package com.jalnezo.widget.weather

import com.jalnezo.comm.widget.global.app.bean.Weather
import unnamed.ApiClient
import unnamed.GetPath
import unnamed.HttpCall
import unnamed.JsonConverterFactory
import unnamed.QueryParam

/**
 * Client for the yiketianqi "/api" endpoint; the city can be passed by name or by id.
 */
interface WeatherAPI {

    @GetPath("/api")
    fun currentWeatherBy(
        @QueryParam("version") version: String?,
        @QueryParam("appid") appid: String?,
        @QueryParam("appsecret") appsecret: String?,
        @QueryParam("city") city: String?,
        @QueryParam("cityid") cityid: String?
    ): HttpCall<Weather?>?

    companion object {
        private const val baseUrl = "https://www.yiketianqi.com"
        // Built lazily on first use, so no network client exists until a request is made.
        val api: WeatherAPI by lazy {
            val builder = ApiClient.Builder()
            builder.setBaseUrl(baseUrl)
            builder.addConverterFactory(JsonConverterFactory.create())
            builder.build().create(WeatherAPI::class.java)
        }
    }

}
