/*
 * Declares Retrofit calls for city search and current weather, and exposes one shared, lazily
 * built client. Callers pass the key and the query or location on every call.
 */
package com.jalnezo.widget.weather

import retrofit2.Retrofit
import unnamed.CitySearchResult as CitySearchResponse
import retrofit2.http.GET
import retrofit2.Call
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.NowWeatherResponse
import retrofit2.http.Query

interface SeniverseWeatherAPI {

    /**
     * 搜索城市列表
     */
    @GET("/v3/location/search.json")
    fun searchCity(@Query("key") key: String?, @Query("q") q: String?): Call<CitySearchResponse>?

    /**
     * 实况天气
     */
    @GET("/v3/weather/now.json")
    fun currentWeather(
        @Query("key") key: String?,
        @Query("location") location: String?
    ): Call<NowWeatherResponse>?

    companion object {
        // The base URL is joined to the relative paths in the GET annotations above.
        private const val baseUrl = "https://api.seniverse.com"
        // Built once on first access. When the JVM system property raccoon.seniverse.base is set,
        // it replaces the default host, and Gson turns JSON responses into the declared response
        // types.
        val api: SeniverseWeatherAPI by lazy {
            val builder = Retrofit.Builder()
            builder.baseUrl(System.getProperty("raccoon.seniverse.base", baseUrl))
            builder.addConverterFactory(GsonConverterFactory.create())
            builder.build().create(SeniverseWeatherAPI::class.java)
        }
    }

}
