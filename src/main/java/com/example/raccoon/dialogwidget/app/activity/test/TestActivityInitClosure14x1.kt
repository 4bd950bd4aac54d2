package com.example.raccoon.dialogwidget.app.activity.test

import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GenshinAppIndex
import retrofit2.Response as ApiResponse
import retrofit2.Call as HttpCall
import retrofit2.Callback as ResponseCallback

/**
 * Empty callback for app index responses; success and failure are both ignored, nothing is stored.
 */
class TestActivityInitClosure14x1 : ResponseCallback<BaseMihoyoResp<GenshinAppIndex>?> {
    override fun onResponse(call: HttpCall<BaseMihoyoResp<GenshinAppIndex>?>, response: ApiResponse<BaseMihoyoResp<GenshinAppIndex>?>) {

    }

    override fun onFailure(call: HttpCall<BaseMihoyoResp<GenshinAppIndex>?>, throwable: Throwable) {

    }
}
