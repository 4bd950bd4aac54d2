package com.example.raccoon.dialogwidget.app.activity.test

import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GenshinDailyNote
import retrofit2.Response as ApiResponse
import retrofit2.Call as HttpCall
import retrofit2.Callback as ResponseCallback

/**
 * Empty callback for daily note responses; success and failure are both ignored, nothing is
 * stored.
 */
class TestActivityInitClosure15x1 : ResponseCallback<BaseMihoyoResp<GenshinDailyNote>?> {
    override fun onResponse(call: HttpCall<BaseMihoyoResp<GenshinDailyNote>?>, response: ApiResponse<BaseMihoyoResp<GenshinDailyNote>?>) {

    }

    override fun onFailure(call: HttpCall<BaseMihoyoResp<GenshinDailyNote>?>, throwable: Throwable) {

    }
}
