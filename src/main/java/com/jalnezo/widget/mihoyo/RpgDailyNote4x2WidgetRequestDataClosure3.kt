/*
 * Handles the role-list response used to refresh the stored role of RpgDailyNote4x2Widget: the
 * entry whose gameUid equals that of the given role replaces the JSON under rpgRole, then the
 * widget is redrawn.
 */
package com.jalnezo.widget.mihoyo

import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList.Role
import retrofit2.Response
import retrofit2.Call
import unnamed.Logger
import retrofit2.Callback

class RpgDailyNote4x2WidgetRequestDataClosure3(
    private val tips: Boolean,
    private val widget: RpgDailyNote4x2Widget,
    private val role: Role
) : Callback<BaseMihoyoResp<GameRoleList>> {
    override fun onFailure(call: Call<BaseMihoyoResp<GameRoleList>>, throwable: Throwable) {
        // Network failures are only logged; tips is not consulted here.
        Logger.log("request getUserGameRolesByCookie onFailure=${throwable.message}")
    }

    override fun onResponse(
        call: Call<BaseMihoyoResp<GameRoleList>>,
        response: Response<BaseMihoyoResp<GameRoleList>>
    ) {
        if (!response.raw().isSuccessful) {
            if (tips) {
                widget.toast(response.message())
            }
            return
        }

        val body = response.body() ?: return
        if (body.retcode == 0) {
            // Only the first match is written; with no match or a nonzero retcode the previous
            // rpgRole stays, yet notifyWidget still runs.
            for (r in body.data.list) {
                if (role.gameUid == r.gameUid) {
                    widget.getStore().putString("rpgRole", Gson().toJson(r))
                    break
                }
            }
        }
        widget.notifyWidget()
    }
}
