package com.jalnezo.widget.weather

import com.jalnezo.comm.widget.global.app.bean.Weather
import retrofit2.Retrofit as ApiClient
import retrofit2.http.GET as GetPath
import retrofit2.Call as HttpCall
import retrofit2.converter.gson.GsonConverterFactory as JsonConverterFactory
import retrofit2.http.Query as QueryParam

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
            builder.baseUrl(baseUrl)
            builder.addConverterFactory(JsonConverterFactory.create())
            builder.build().create(WeatherAPI::class.java)
        }
    }

}
