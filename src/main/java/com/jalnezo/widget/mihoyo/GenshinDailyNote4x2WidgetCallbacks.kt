/*
 * Retrofit callbacks that turn miHoYo responses into stored state for the 4x2 daily note widget.
 * They share nothing but the widget's store: IndexCallback and NoteCallback write the response
 * data as Gson JSON and then call notifyWidget so the widget redraws from that store. NoteCallback
 * also records the retcode and message of each answer that has a body, and its tips flag decides
 * whether it toasts. Failures of all three are logged.
 */
package com.jalnezo.widget.mihoyo

import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GenshinAppIndex
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GenshinDailyNote
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.AppContextHolder
import unnamed.Logger

/** The role list asked for beside the note; the resin widget reads its role from the style. */
class GameRolesCallback : Callback<BaseMihoyoResp<GameRoleList>> {
    override fun onFailure(call: Call<BaseMihoyoResp<GameRoleList>>, throwable: Throwable) {
        Logger.log("request getUserGameRolesByCookie onFailure=${throwable.message}")
    }

    /**
     * The answer is ignored; only a failure leaves a trace, in the log.
     */
    override fun onResponse(call: Call<BaseMihoyoResp<GameRoleList>>, response: Response<BaseMihoyoResp<GameRoleList>>) {
    }
}

/** Stores the role's record page (its level) for the widget and redraws it. */
class IndexCallback(val tips: Boolean, val widget: GenshinDailyNote4x2Widget) : Callback<BaseMihoyoResp<GenshinAppIndex>> {
    override fun onFailure(call: Call<BaseMihoyoResp<GenshinAppIndex>>, throwable: Throwable) {
        Logger.log("request genshinIndex onFailure=${throwable.message}")
    }

    override fun onResponse(call: Call<BaseMihoyoResp<GenshinAppIndex>>, response: Response<BaseMihoyoResp<GenshinAppIndex>>) {
        // Retrofit gives a null body for a non-2xx status, so such answers return here without a
        // redraw, as does any retcode other than 0 below.
        val body = response.body() ?: return
        if (body.retcode == 0) {
            // The data is stored as its Gson JSON, replacing the previous value under this key.
            widget.getStore().putString("genshinAppIndex", Gson().toJson(body.data))
            widget.notifyWidget()
        }
    }
}

/**
 * Stores the daily note with the answer's state for the widget; tips is true for a refresh the
 * user asked for, and only then are success and failures toasted.
 */
class NoteCallback(val tips: Boolean, val widget: GenshinDailyNote4x2Widget) : Callback<BaseMihoyoResp<GenshinDailyNote>> {
    override fun onFailure(call: Call<BaseMihoyoResp<GenshinDailyNote>>, throwable: Throwable) {
        Logger.log("request genshinDailyNote onFailure=${throwable.message}")
        if (tips) {
            widget.toast(throwable.message)
        }
    }

    override fun onResponse(call: Call<BaseMihoyoResp<GenshinDailyNote>>, response: Response<BaseMihoyoResp<GenshinDailyNote>>) {
        // An HTTP error returns before the store is touched or the widget redrawn, so the store
        // keeps the last good note.
        if (!response.isSuccessful) {
            if (tips) {
                widget.toast(response.message())
            }
            return
        }
        val body = response.body() ?: return
        // Written for every answer with a body, before the retcode branches, so the stored state
        // reflects the latest answer even when no new note arrives; putLong takes the value first
        // and the key second, the reverse of putString.
        widget.getStore().putLong(body.retcode.toLong(), "genshinAccountStateCode")
        widget.getStore().putString("genshinAccountErrorMessage", body.message)
        // Retcode 1034 stores neither a note nor a new update time, so the previous note and its
        // time remain.
        if (body.retcode == 1034) {
            if (tips) {
                widget.toast(R.string.mihoyo_need_verify_toast)
            }
        } else if (body.retcode == 0) {
            widget.getStore().putLong(System.currentTimeMillis(), "genshinDailyNoteUpdateTime")
            widget.getStore().putString("genshinDailyNote", Gson().toJson(body.data))
            if (tips) {
                widget.toast(R.string.refresh_success)
            }
        } else if (tips) {
            // Retcode and message are joined before formatting: retcode 5 with message "x" gives
            // "(5)x" as the placeholder's argument.
            widget.toast(AppContextHolder.appContext().getString(R.string.request_placeholder)
                .format(Locale.getDefault(), "(${body.retcode})${body.message}"))
        }
        // Reached after any answer with a body, errors included, so the widget redraws with the
        // state code and message just stored.
        widget.notifyWidget()
    }
}
