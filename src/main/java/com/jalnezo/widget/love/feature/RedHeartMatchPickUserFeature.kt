/*
 * Widget feature that binds a red-heart-match friend and keeps the Me and Ta click counts in the
 * shared store. requestGet sends the stored Me count to RedHeartMatchWidget.request and, depending
 * on the response code, resets or saves both counts before notifyStyle redraws. pickUser sends the
 * entered account number through ApiService. On success it stores the returned nick, redraws the
 * label and calls requestGet to reload the counts.
 */
package com.jalnezo.widget.love.feature

import com.jalnezo.comm.widget.global.app.bean.RedHeartMatchGetResp
import com.jalnezo.comm.widget.global.app.bean.RedHeartMatchPickUserResp
import com.jalnezo.widget.love.RedHeartMatchWidget
import retrofit2.Response
import unnamed.MihoyoApiHolder as ApiService
import retrofit2.Call
import unnamed.LoadingDialog as LoadingDialogHelper
import retrofit2.Callback

class RedHeartMatchPickUserFeature : PickUserFeature() {

    override fun requestGet() {
        RedHeartMatchWidget.request(
            true,
            RedHeartMatchWidget.getMeClickCount(store),
            object : RedHeartMatchWidget.RequestCallback {
                override fun redHeartMatch(redHeartMatchGetResp: RedHeartMatchGetResp?) {
                    redHeartMatchGetResp ?: return
                    // 记录请求时间
                    store.putLong(System.currentTimeMillis(), "request_time")
                    // Unlike the message-board feature, the request time is stamped for every
                    // non-null response whatever its code, and the status is saved before
                    // branching.
                    RedHeartMatchWidget.saveStatus(store, redHeartMatchGetResp.code.toInt())
                    // Code 2 zeroes both counts and clears the picked nick, while code 3 below
                    // zeroes the counts but keeps the nick.
                    if (redHeartMatchGetResp.code?.toInt() == 2) {
                        RedHeartMatchWidget.saveMeClickCount(store, 0)
                        RedHeartMatchWidget.saveTaClickCount(store, 0)
                        PickUserFeature.setUserNick(store, null)
                        notifyStyle()
                        return
                    }
                    if (redHeartMatchGetResp.code?.toInt() == 3) {
                        RedHeartMatchWidget.saveMeClickCount(store, 0)
                        RedHeartMatchWidget.saveTaClickCount(store, 0)
                        notifyStyle()
                        return
                    }
                    // Code 0 replaces both counts with the server's values, for example
                    // selfClickCount 5 and pickClickCount 3 become the stored Me and Ta counts.
                    if (redHeartMatchGetResp.code?.toInt() == 0) {
                        RedHeartMatchWidget.saveMeClickCount(
                            store, redHeartMatchGetResp.data.selfClickCount.toInt()
                        )
                        RedHeartMatchWidget.saveTaClickCount(
                            store, redHeartMatchGetResp.data.pickClickCount.toInt()
                        )
                        notifyStyle()
                        return
                    }
                }
            })
    }

    override fun pickUser(userNum: String?) {
        val commLoadingDialog = LoadingDialogHelper(context, null)
        // The dialog is shown before the enqueue and dismissed at the start of both callbacks, so
        // it closes on either outcome.
        commLoadingDialog.show()
        ApiService.api.pickRedHeartMatchUser(userNum)
            .enqueue(object : Callback<RedHeartMatchPickUserResp> {

                override fun onFailure(call: Call<RedHeartMatchPickUserResp>, t: Throwable) {
                    commLoadingDialog.dismiss()
                    toast(t.message)
                }

                override fun onResponse(
                    call: Call<RedHeartMatchPickUserResp>,
                    response: Response<RedHeartMatchPickUserResp>
                ) {
                    commLoadingDialog.dismiss()
                    val resp = response.body()
                    if (resp == null) {
                        toast("请求异常")
                        return
                    }

                    // A null code also counts as a failure and shows the server's message.
                    if (resp.code?.toInt() != 0) {
                        toast(resp.msg)
                        return
                    }

                    // The nick is saved before onStyleChange so the label shows it, and requestGet
                    // then fetches the counts for the newly picked user.
                    PickUserFeature.setUserNick(store, resp.data.nick)
                    onStyleChange(style)
                    requestGet()
                }
            })

    }

}
