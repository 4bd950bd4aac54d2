/*
 * Declares the Retrofit GET endpoint for the history list, with one shared instance built lazily
 * through ServiceFactory on first use.
 */
package com.jalnezo.widget.today.on.history

import retrofit2.http.GET
import retrofit2.Call
import unnamed.MihoyoApiHolder as ServiceFactory

interface TodayOnHistoryAPI {
    @GET("/dialogwidget/android/juhe/today_on_history")
    fun todayOnHistory(): Call<TodayOnHistoryResp>?

    companion object {
        @JvmStatic
        val api: TodayOnHistoryAPI by lazy { ServiceFactory.create(TodayOnHistoryAPI::class.java) }
    }
}
