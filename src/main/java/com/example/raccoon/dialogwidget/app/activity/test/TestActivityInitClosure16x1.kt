/*
 * Retrofit callback with the same GenshinDailyNote response type as its sibling callbacks. Both
 * methods have empty bodies, so neither a completed response nor a failure triggers any action.
 */
package com.example.raccoon.dialogwidget.app.activity.test

import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GenshinDailyNote
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

class TestActivityInitClosure16x1 : Callback<BaseMihoyoResp<GenshinDailyNote>?> {
    override fun onResponse(call: Call<BaseMihoyoResp<GenshinDailyNote>?>, response: Response<BaseMihoyoResp<GenshinDailyNote>?>) {

    }

    override fun onFailure(call: Call<BaseMihoyoResp<GenshinDailyNote>?>, throwable: Throwable) {

    }
}
