/*
 * Retrofit callback for a call returning the wrapped UnreadInfoResp type. onResponse and onFailure
 * contain no statements, so the outcome of that request is discarded whether it succeeds or fails.
 */
package com.example.raccoon.dialogwidget.app.activity.test

import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.UnreadInfoResp
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

class TestActivityInitClosure17x1 : Callback<BaseMihoyoResp<UnreadInfoResp>?> {
    override fun onResponse(call: Call<BaseMihoyoResp<UnreadInfoResp>?>, response: Response<BaseMihoyoResp<UnreadInfoResp>?>) {

    }

    override fun onFailure(call: Call<BaseMihoyoResp<UnreadInfoResp>?>, throwable: Throwable) {

    }
}
