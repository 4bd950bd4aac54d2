package com.example.raccoon.dialogwidget.app.activity.test

import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GenshinAppIndex
import unnamed.ApiResponse
import unnamed.HttpCall
import unnamed.ResponseCallback

/**
 * Empty callback for app index responses; success and failure are both ignored, nothing is stored.
 */
class TestActivityInitClosure14x1 : ResponseCallback<BaseMihoyoResp<GenshinAppIndex>?> {
    override fun onResponse(call: HttpCall<BaseMihoyoResp<GenshinAppIndex>?>, response: ApiResponse<BaseMihoyoResp<GenshinAppIndex>?>) {

    }

    override fun onFailure(call: HttpCall<BaseMihoyoResp<GenshinAppIndex>?>, throwable: Throwable) {

    }
}
