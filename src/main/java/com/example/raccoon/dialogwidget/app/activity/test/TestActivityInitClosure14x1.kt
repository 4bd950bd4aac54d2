/*
 * Retrofit callback typed for the wrapped GenshinAppIndex response in its signature. Neither
 * onResponse nor onFailure contains any code, so successes and failures both end here unhandled.
 */
package com.example.raccoon.dialogwidget.app.activity.test

import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GenshinAppIndex
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

class TestActivityInitClosure14x1 : Callback<BaseMihoyoResp<GenshinAppIndex>?> {
    override fun onResponse(call: Call<BaseMihoyoResp<GenshinAppIndex>?>, response: Response<BaseMihoyoResp<GenshinAppIndex>?>) {

    }

    override fun onFailure(call: Call<BaseMihoyoResp<GenshinAppIndex>?>, throwable: Throwable) {

    }
}
