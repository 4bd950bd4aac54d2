/*
 * Widget feature that binds a message-board friend and keeps the board's stored state current.
 * pickUser sends the entered account number through ApiService, stores the returned nick, redraws
 * the label and then calls requestGet. requestGet fetches the board via MessageBoardWidget and,
 * depending on the response code, clears or saves the board data in the shared store. notifyStyle
 * then redraws the widget.
 */
package com.jalnezo.widget.love.feature

import com.jalnezo.comm.widget.global.app.bean.MessageBoardGetResp
import com.jalnezo.comm.widget.global.app.bean.MessageBoardPickUserResp
import com.jalnezo.widget.love.MessageBoardWidget
import retrofit2.Response
import unnamed.MihoyoApiHolder as ApiService
import retrofit2.Call
import unnamed.LoadingDialog as LoadingDialogHelper
import retrofit2.Callback

class MessageBoardPickUserFeature : PickUserFeature() {

    override fun requestGet() {
        MessageBoardWidget.request(true, object : MessageBoardWidget.RequestMessageBoardCallback {
            override fun messageBoard(messageBoardGetResp: MessageBoardGetResp?) {
                messageBoardGetResp ?: return
                // The status code is saved for every non-null response before any branch runs, so
                // codes other than 2, 3 and 0 only update the status.
                MessageBoardWidget.saveStatus(store, messageBoardGetResp.code.toInt())
                // Code 2 clears both the board data and the picked nick, while code 3 below clears
                // only the data and keeps the nick.
                if (messageBoardGetResp.code?.toInt() == 2) {
                    MessageBoardWidget.saveMBData(store, null)
                    PickUserFeature.setUserNick(store, null)
                    notifyStyle()
                    return
                }
                if (messageBoardGetResp.code?.toInt() == 3) {
                    MessageBoardWidget.saveMBData(store, null)
                    notifyStyle()
                    return
                }
                // Only this branch records request_time; the red-heart feature instead stamps it
                // for every non-null response.
                if (messageBoardGetResp.code?.toInt() == 0) {
                    // 记录请求时间
                    store.putLong(System.currentTimeMillis(), "request_time")
                    MessageBoardWidget.saveMBData(store, messageBoardGetResp.data)
                    notifyStyle()
                    return
                }
            }
        })
    }

    override fun pickUser(userNum: String?) {
        // The loading dialog is dismissed first thing in both callbacks, so it closes whether the
        // call fails or returns.
        val commLoadingDialog = LoadingDialogHelper(context, null)
        commLoadingDialog.show()
        ApiService.api.pickMessageBoardUser(userNum)
            .enqueue(object : Callback<MessageBoardPickUserResp> {

                override fun onFailure(call: Call<MessageBoardPickUserResp>, t: Throwable) {
                    commLoadingDialog.dismiss()
                    toast(t.message)
                }

                override fun onResponse(
                    call: Call<MessageBoardPickUserResp>,
                    response: Response<MessageBoardPickUserResp>
                ) {
                    commLoadingDialog.dismiss()
                    val resp = response.body()
                    if (resp == null) {
                        toast("请求异常")
                        return
                    }

                    // A null code is also treated as a failure here and shows the server's
                    // message.
                    if (resp.code?.toInt() != 0) {
                        toast(resp.msg)
                        return
                    }

                    // The nick is stored before onStyleChange so the redrawn label reads the new
                    // value, and requestGet then reloads the board for the newly picked user.
                    PickUserFeature.setUserNick(store, resp.data.nick)
                    onStyleChange(style)
                    requestGet()
                }
            })
    }

}
