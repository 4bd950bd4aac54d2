/*
 * Retrofit callback for a call returning the wrapped GameRoleList type. Both onResponse and
 * onFailure have empty bodies, so every result and error from that call is ignored.
 */
package com.example.raccoon.dialogwidget.app.activity.test

import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

class TestActivityInitClosure13x1 : Callback<BaseMihoyoResp<GameRoleList>?> {
    override fun onResponse(call: Call<BaseMihoyoResp<GameRoleList>?>, response: Response<BaseMihoyoResp<GameRoleList>?>) {

    }

    override fun onFailure(call: Call<BaseMihoyoResp<GameRoleList>?>, throwable: Throwable) {

    }
}
