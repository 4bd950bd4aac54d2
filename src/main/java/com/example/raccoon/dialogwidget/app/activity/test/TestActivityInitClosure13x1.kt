package com.example.raccoon.dialogwidget.app.activity.test

import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList
import retrofit2.Response as ApiResponse
import retrofit2.Call as HttpCall
import retrofit2.Callback as ResponseCallback

/**
 * Empty callback for role-list responses; success and failure are both ignored.
 */
class TestActivityInitClosure13x1 : ResponseCallback<BaseMihoyoResp<GameRoleList>?> {
    override fun onResponse(call: HttpCall<BaseMihoyoResp<GameRoleList>?>, response: ApiResponse<BaseMihoyoResp<GameRoleList>?>) {

    }

    override fun onFailure(call: HttpCall<BaseMihoyoResp<GameRoleList>?>, throwable: Throwable) {

    }
}
