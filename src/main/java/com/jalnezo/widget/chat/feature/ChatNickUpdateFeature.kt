/*
 * Lets the user change the account nickname from a widget feature. Tapping the update-nick layout
 * opens an input dialog prefilled with the current nickname, and a confirmed value that passes the
 * format check is sent to the server. The request subscribes on ResponseMapper.io and is validated
 * in map. Results arrive through ObserveOnTransformer to an observer that holds a non-cancelable
 * progress dialog open while it runs. On success the nickname is passed to RaccoonComm, the stored
 * account is reparsed into the view model's accountInfo, and notifyStyle is called; onStyleChange
 * copies the view model's nickname into myNickTv.
 */
package com.jalnezo.widget.chat.feature

import android.app.ProgressDialog
import android.content.DialogInterface
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.BaseResp
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.extend.HandleException
import com.jalnezo.widget.chat.databinding.AppwidgetFeatureChatUpdateNickBinding
import com.dalsatec.core.utils.ToastUtils

import java.util.regex.Pattern

import com.google.protobuf.InvalidProtocolBufferException
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.proto.PbData

import io.reactivex.rxjava3.disposables.Disposable

import unnamed.ObserveOnTransformer
import unnamed.MihoyoApiHolder
import unnamed.WidgetStyle
import unnamed.AlertDialogBuilder
import unnamed.ResponseMapper
import unnamed.TypedSource

class ChatNickUpdateFeature() :
    AbsVBFeature<AppwidgetFeatureChatUpdateNickBinding>() {

    override fun onInit(style: WidgetStyle) {
        vb.updateNickLayout.setOnClickListener {
            showDialog()
        }
    }

    override fun onStyleChange(style: WidgetStyle) {
        vb.myNickTv.text = BaseApp.appState.accountViewModel.nickname
    }

    fun showDialog() {
        // Without a login the dialog is never built, so updateNick can only run for a logged-in
        // account.
        if (!BaseApp.appState.isLogin) {
            ToastUtils.showText("当前未登录帐号")
            return
        }
        val builder = AlertDialogBuilder(context)
        builder.setCallback(object : AlertDialogBuilder.Callback {
            override fun onDismiss(dialog: DialogInterface) {
            }

            override fun onInit(editText: EditText) {
                editText.setText(BaseApp.appState.accountViewModel.nickname)
            }

            override fun onNegativeBtn(dialog: AlertDialog, editText: EditText) {
                dialog.dismiss()
            }

            override fun onNeutralBtn(dialog: AlertDialog, editText: EditText) {
            }

            override fun onPositiveBtn(dialog: AlertDialog, editText: EditText) {
                val nick = editText.text.toString()
                // 2 to 10 Chinese characters, letters, digits or underscores
                if (Pattern.matches("[\\u4e00-\\u9fa5_a-zA-Z0-9_]{2,10}", nick)) {
                    updateNick(nick)
                    dialog.dismiss()
                } else {
                    ToastUtils.showRes(R.string.user_nick_limit_tip)
                }
            }
        })
        builder.params.title = "设置昵称"
        builder.setPositiveButton("确定", null)
        builder.setNegativeButton("取消", null)
        builder.show()
    }

    private fun updateNick(nick: String) {
        val progressDialog = ProgressDialog(context)
        // Not cancelable, so the user cannot close it while the request is pending; it is closed
        // only in onError or onComplete.
        progressDialog.setCancelable(false)
        progressDialog.setMessage("正在修改昵称...")

        MihoyoApiHolder.api.updateNickname(nick)
            .subscribeOn(ResponseMapper.io)
            .map { apiResponse ->
                val response = apiResponse.raw()
                val body = apiResponse.body()
                // A non-200 HTTP status or an empty body becomes a HandleException built from the
                // error body. It ends the stream and reaches onError.
                if (response.code != 200 || body == null) {
                    throw HandleException(apiResponse.errorBody())
                }
                val baseResp = body as BaseResp
                // An HTTP 200 can still carry a failing business code; any nonzero code is turned
                // into an error whose message is the server's msg, which onError shows as a toast.
                if (baseResp.code != 0) {
                    throw RuntimeException(baseResp.msg)
                }
                baseResp
            }
            .compose(ObserveOnTransformer.create())
            .subscribe(object : TypedSource<BaseResp> {

                override fun onSubscribe(d: Disposable) {
                    // Shown at subscription, so it is visible before the network call starts
                    // emitting.
                    progressDialog.show()
                }

                override fun onNext(t: BaseResp) {
                    vb.featureTitleTv.text = "修改昵称（当前昵称：${nick}）"
                    val app = BaseApp.appState
                    val accountViewModel = app.accountViewModel
                    RaccoonComm.updateNick(nick)
                    // Reload the stored account so observers see the new nickname
                    val accountInfo = accountViewModel.accountInfo
                    val account = RaccoonComm.getAccount()
                    // Stays null when no account is stored or parsing fails, and accountInfo is
                    // then set to null rather than left unchanged.
                    var info: PbData.AccountInfo? = null
                    if (account != null) {
                        try {
                            info = PbData.AccountInfo.parseFrom(account)
                        } catch (e: InvalidProtocolBufferException) {
                            e.printStackTrace()
                        }
                    }
                    accountInfo.value = info
                    // Called only after accountInfo is replaced, so any redraw it starts sees the
                    // new account state.
                    notifyStyle()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    ToastUtils.showText(e.message)
                    // Dismissed here because an RxJava stream that errors never calls onComplete.
                    progressDialog.dismiss()
                }

                override fun onComplete() {
                    progressDialog.dismiss()
                }
            })
    }
}
