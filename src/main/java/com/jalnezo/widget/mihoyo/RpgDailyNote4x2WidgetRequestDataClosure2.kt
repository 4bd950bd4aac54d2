/*
 * Handles the result of the daily-note request for RpgDailyNote4x2Widget, saving the account
 * status and, on success, the note itself into the widget's store before asking the widget to
 * redraw. The tips flag decides whether most outcomes are shown as toasts.
 */
package com.jalnezo.widget.mihoyo

import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.RpgDailyNote
import retrofit2.Response
import unnamed.AppContextHolder
import retrofit2.Call
import unnamed.Logger
import retrofit2.Callback
import java.util.Locale

class RpgDailyNote4x2WidgetRequestDataClosure2(val tips: Boolean, val widget: RpgDailyNote4x2Widget) :
    Callback<BaseMihoyoResp<RpgDailyNote>> {
    override fun onFailure(call: Call<BaseMihoyoResp<RpgDailyNote>>, throwable: Throwable) {
        Logger.log("request rpgNode onFailure=${throwable.message}")
        if (tips) {
            widget.toast(throwable.message)
        }
    }

    override fun onResponse(
        call: Call<BaseMihoyoResp<RpgDailyNote>>,
        response: Response<BaseMihoyoResp<RpgDailyNote>>
    ) {
        // Non-2xx responses, and a null body below, return before notifyWidget, so the widget
        // keeps showing its stored data.
        if (!response.raw().isSuccessful) {
            if (tips) {
                widget.toast(response.message())
            }
            return
        }

        val body = response.body() ?: return

        // 存储返回状态码
        widget.getStore().putInt(body.retcode, "rpgAccountStateCode")
        widget.getStore().putString("rpgAccountErrorMessage", body.message)

        // Example: retcode 1034 stores the code and message and shows the verification toast, but
        // leaves rpgDailyNote and its update time untouched.
        if (body.retcode == 1034) {
            // 需要人机验证
            if (tips) {
                widget.toast(R.string.mihoyo_need_verify_toast)
            }
        } else if (body.retcode == 0) {
            // 更新实时便笺成功
            widget.getStore().putLong(System.currentTimeMillis(), "rpgDailyNoteUpdateTime")
            widget.getStore().putString(
                "rpgDailyNote",
                Gson().toJson(body.data)
            )
            if (tips) {
                widget.toast(R.string.refresh_success)
            }
        } else {
            // 异常
            widget.toast(
                AppContextHolder.appContext()
                    .getString(R.string.request_placeholder)
                    .format(Locale.getDefault(), "(${body.retcode})${body.message}")
            )
        }
        // Reached for every parsed body, including the error branch, whose toast is shown even
        // when tips is false.
        widget.notifyWidget()
    }
}
