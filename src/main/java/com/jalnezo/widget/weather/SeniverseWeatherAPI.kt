package com.jalnezo.widget.weather

import retrofit2.Retrofit as ApiClient
import unnamed.CitySearchResult as CitySearchResponse
import retrofit2.http.GET as GetPath
import retrofit2.Call as HttpCall
import retrofit2.converter.gson.GsonConverterFactory as JsonConverterFactory
import unnamed.NowWeatherResponse
import retrofit2.http.Query as QueryParam

/**
 * Retrofit-style interface for the Seniverse v3 API; every request carries the user's key as the
 * "key" query parameter.
 */
interface SeniverseWeatherAPI {

    /**
     * 搜索城市列表
     */
    @GetPath("/v3/location/search.json")
    fun searchCity(@QueryParam("key") key: String?, @QueryParam("q") q: String?): HttpCall<CitySearchResponse>?

    /**
     * 实况天气
     */
    @GetPath("/v3/weather/now.json")
    fun currentWeather(
        @QueryParam("key") key: String?,
        @QueryParam("location") location: String?
    ): HttpCall<NowWeatherResponse>?

    companion object {
        // The base URL is joined to the relative paths in the GetPath annotations above.
        private const val baseUrl = "https://api.seniverse.com"
        // The client is built once on first access, and the same instance is reused after that.
        val api: SeniverseWeatherAPI by lazy {
            val builder = ApiClient.Builder()
            builder.baseUrl(System.getProperty("raccoon.seniverse.base", baseUrl))
            builder.addConverterFactory(JsonConverterFactory.create())
            builder.build().create(SeniverseWeatherAPI::class.java)
        }
    }

}
