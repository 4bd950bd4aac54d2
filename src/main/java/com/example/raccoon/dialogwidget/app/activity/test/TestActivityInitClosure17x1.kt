package com.example.raccoon.dialogwidget.app.activity.test

import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.UnreadInfoResp
import retrofit2.Response as ApiResponse
import retrofit2.Call as HttpCall
import retrofit2.Callback as ResponseCallback

/**
 * Empty callback for unread info responses; success and failure are both ignored, nothing is
 * stored.
 */
class TestActivityInitClosure17x1 : ResponseCallback<BaseMihoyoResp<UnreadInfoResp>?> {
    override fun onResponse(call: HttpCall<BaseMihoyoResp<UnreadInfoResp>?>, response: ApiResponse<BaseMihoyoResp<UnreadInfoResp>?>) {

    }

    override fun onFailure(call: HttpCall<BaseMihoyoResp<UnreadInfoResp>?>, throwable: Throwable) {

    }
}
