package com.jalnezo.widget.today.on.history

import retrofit2.http.GET as ApiPath
import retrofit2.Call as HttpCall
import unnamed.MihoyoApiHolder as ServiceFactory

interface TodayOnHistoryAPI {
    /**
     * Relative path, resolved against the base URL configured in ServiceFactory.
     */
    @ApiPath("/dialogwidget/android/juhe/today_on_history")
    fun todayOnHistory(): HttpCall<TodayOnHistoryResp>?

    companion object {
        @JvmStatic
        val api: TodayOnHistoryAPI by lazy { ServiceFactory.create(TodayOnHistoryAPI::class.java) }
    }
}
