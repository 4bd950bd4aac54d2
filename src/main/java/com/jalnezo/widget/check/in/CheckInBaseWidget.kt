/*
 * Keeps a local check-in database in step with a remote service and wraps each server request in
 * an RxJava Single. Sync runs checkInDownloadRespSinge, then wrapDownRespData, then saveDownData,
 * then shows a toast and refreshes the widget. Every request Single makes a blocking call once
 * subscribed and checks three things in order: the HTTP status, then the body, then the server
 * code. Only a code of 0 counts as success. The logout event and saveDownData both empty the same
 * two tables.
 */
package com.jalnezo.widget.check.`in`

import android.content.Context
import android.os.Bundle
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.BaseResp
import com.jalnezo.comm.widget.global.app.bean.CheckInAddV2Req
import com.jalnezo.comm.widget.global.app.bean.CheckInEditV2Req
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.widget.check.`in`.data.bean.CheckInAddResp
import com.jalnezo.widget.check.`in`.data.bean.CheckInDownloadReps
import com.jalnezo.widget.check.`in`.data.db.CheckInDatabase
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInItem
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInLog
import com.dalsatec.core.utils.ToastUtils
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import unnamed.MihoyoApiHolder as ApiClient
import unnamed.AppContextHolder
import unnamed.ObserveOnTransformer as RxSchedulers
import unnamed.ObserveOnTransformer as SchedulerTransformers

abstract class CheckInBaseWidget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {

    companion object {

        /**
         * Mapping and database writes run on the io scheduler because of subscribeOn, while the
         * toast and widget refresh run on main. The caller must keep the returned Disposable to
         * cancel the sync.
         */
        @JvmStatic
        fun syncAllList(widgetSerialId: String): Disposable {
            return checkInDownloadRespSinge()
                .map {
                    // apply returns the Pair itself, so the subscriber gets the lists after they
                    // are saved and counts items (first), not logs.
                    wrapDownRespData(it).apply {
                        saveDownData(first, second)
                    }
                }.subscribeOn(SchedulerTransformers.io)
                .observeOn(RxSchedulers.main())
                .subscribe({
                    ToastUtils.show(
                        String.format(
                            Locale.getDefault(),
                            AppContextHolder.get().getString(R.string.sync_n_data_format),
                            it.first.size,
                        )
                    )
                    // The widget is refreshed only after the tables have been replaced, so it
                    // redraws from the new data.
                    AppWidgetCenter.get().notifyWidget(widgetSerialId)
                }, {
                    // The message is the server's msg for a non-zero code, or the raw response's
                    // text for an HTTP failure.
                    ToastUtils.show(
                        String.format(
                            AppContextHolder.get().getString(R.string.sync_check_fail_format),
                            it.message
                        )
                    )
                })
        }

        /**
         * Wrap Resp Data
         */
        @JvmStatic
        fun wrapDownRespData(resp: CheckInDownloadReps): Pair<MutableList<CheckInItem>, MutableList<CheckInLog>> {
            // Builds one entity per server record and keeps the server's order. An empty data or
            // log array gives an empty list on that side of the Pair.
            val list: MutableList<CheckInItem> = mutableListOf()
            val logList: MutableList<CheckInLog> = mutableListOf()

            resp.data.forEach {
                val item = CheckInItem().apply {
                    title = it.checkInTitle
                    sub_title = it.checkInSubtitle
                    emoji = it.checkInEmoji
                    uid = it.checkInItemId
                    status = it.checkInStatus
                    createTime = it.checkInCreateTime
                    finishTime = it.checkInFinishTime
                }
                list.add(item)
            }
            resp.log.forEach {
                val logItem = CheckInLog().apply {
                    // guid ties the log to its item and uid holds the log's own id. For example,
                    // item "a1" with log "L9" becomes guid "a1", uid "L9".
                    guid = it.checkInItemId
                    uid = it.checkInLogId
                    year = it.checkInYear
                    log = it.checkInLog
                }
                logList.add(logItem)
            }
            return Pair(list, logList)
        }

        @JvmStatic
        fun saveDownData(checkInItemList: MutableList<CheckInItem>, checkInLogList: MutableList<CheckInLog>) {
            //Clear the data of the database.
            CheckInDatabase.getInstance().checkInDao.clearItems()
            // Both tables are cleared before inserting, so afterwards the database holds exactly
            // the downloaded set with no stale rows.
            CheckInDatabase.getInstance().checkInDao.clearLogs()
            //Insert down data
            CheckInDatabase.getInstance().checkInDao.insertItems(checkInItemList)
            CheckInDatabase.getInstance().checkInDao.insertLogs(checkInLogList)
        }

        @JvmStatic
        fun checkInDownloadRespSinge(): Single<CheckInDownloadReps> {
            // Single.create defers the blocking call until subscription, so it runs on whatever
            // scheduler the subscriber picks.
            return Single.create { emitter ->
                subscribeDownloadResp(emitter)
            }
        }

        fun subscribeDownloadResp(emitter: SingleEmitter<CheckInDownloadReps>) {
            // execute() blocks the calling thread, so this must not be subscribed on the main
            // thread.
            val execute = ApiClient.service.checkInDownload().execute()
            if (!execute.raw().isSuccessful) {
                emitter.onError(Throwable(execute.raw().toString()))
                return
            }
            val res = execute.body() ?: return
            // A code of 0 is the only success value; any other code becomes an error carrying the
            // server's msg.
            if (res.code != 0) {
                emitter.onError(Throwable(res.msg))
                return
            }
            emitter.onSuccess(res)
        }


        @JvmStatic
        fun checkInEditV2ReqSinge(
            itemId: String,
            title: String,
            subTitle: String,
            emoji: String
        ): Single<BaseResp> {
            return Single.create { emitter ->
                subscribeEditV2Req(itemId, title, subTitle, emoji, emitter)
            }
        }

        private fun subscribeEditV2Req(
            itemId: String,
            title: String,
            subTitle: String,
            emoji: String,
            emitter: SingleEmitter<BaseResp>
        ) {
            // Arguments go into the request in the order itemId, title, subTitle, emoji.
            val execute = ApiClient.service.checkInEditV2(CheckInEditV2Req(itemId,title, subTitle, emoji)).execute()
            if (!execute.raw().isSuccessful) {
                emitter.onError(Throwable(execute.raw().toString()))
                return
            }
            val res = execute.body() ?: return
            if (res.code != 0) {
                emitter.onError(Throwable(res.msg))
                return
            }
            emitter.onSuccess(res)
        }


        @JvmStatic
        fun deleteCheckInRespSinge(itemId: String): Single<BaseResp> {
            return Single.create { emitter ->
                subscribeDeleteCheckIn(itemId, emitter)
            }
        }

        private fun subscribeDeleteCheckIn(itemId: String, emitter: SingleEmitter<BaseResp>) {
            val execute = ApiClient.service.deleteCheckIn(itemId).execute()
            if (!execute.raw().isSuccessful) {
                emitter.onError(Throwable(execute.raw().toString()))
                return
            }
            val res = execute.body() ?: return
            if (res.code != 0) {
                emitter.onError(Throwable(res.msg))
                return
            }
            emitter.onSuccess(res)
        }


        @JvmStatic
        fun checkInAddV2ReqSinge(
            date: Long,
            title: String,
            subTitle: String,
            emoji: String
        ): Single<CheckInAddResp> {
            // Unlike the other requests, a missing body here emits an error carrying the HTTP
            // status message.
            return Single.create { emitter ->
                val execute =
                    ApiClient.service.checkInAddV2(CheckInAddV2Req(date,title, subTitle, emoji)).execute()
                val raw = execute.raw()
                if (!raw.isSuccessful) {
                    emitter.onError(Throwable(raw.toString()))
                    return@create
                }
                val res = execute.body()
                if (res == null) {
                    emitter.onError(Throwable(raw.message))
                    return@create
                }
                if (res.code != 0) {
                    emitter.onError(Throwable(res.msg))
                    return@create
                }
                emitter.onSuccess(res)
            }
        }

        @JvmStatic
        fun checkInAppReqSinge(title: String, date: Long): Single<CheckInAddResp> {
            return Single.create { emitter ->
                val execute = ApiClient.service.checkInAppReq(date,title).execute()
                if (!execute.raw().isSuccessful) {
                    emitter.onError(Throwable(execute.raw().toString()))
                    return@create
                }
                val res = execute.body() ?: return@create
                if (res.code != 0) {
                    emitter.onError(Throwable(res.msg))
                    return@create
                }
                emitter.onSuccess(res)
            }
        }
    }

    /**
     * Only ACTION_LOGOUT is handled: it clears items and logs so no check-in data stays after
     * logout. Other actions are ignored.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        when(action){
            "ACTION_LOGOUT" -> {
                //Clear the data of the database.
                CheckInDatabase.getInstance().checkInDao.clearItems()
                CheckInDatabase.getInstance().checkInDao.clearLogs()
            }
        }
    }

}
