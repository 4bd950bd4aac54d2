/*
 * Shows a message dialog in place of a real fragment view and posts the entered text to the
 * message board. onCreateView builds and shows the dialog, then returns an empty View so the
 * fragment still has a view to host. Send reads the edit text, rejects blank input and enqueues
 * sendMessageBoard asynchronously. The dialog closes on a response with code 0 or when the user
 * cancels, and every dismissal finishes the hosting activity and removes its task.
 */
package com.jalnezo.widget.love.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.BaseResp
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.dalsatec.core.utils.ToastUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.BaseWidgetDialogFragment
import unnamed.MihoyoApiHolder

// TA言 给好友留言 Fragment
class SendMessageFragment : BaseWidgetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        showSendDialog()
        return View(context)
    }

    private fun showSendDialog() {
        val dialog = CommAlertDialog(requireContext(), false)
            .setTitleText(R.string.send_message_title)
            .showEditText(true)
            .setFirstBtnText(R.string.send_message_cancel)
            .setFirstBtnOnClickEvent { d, _ -> d.dismiss() }
            .setSecondlyBtnText(R.string.send_message_send)
            .setSecondlyBtnOnClickEvent { d, _ ->
                val msg = d.editText.text.toString()
                // 空留言不发送，对话框保持打开
                if (msg.isBlank()) {
                    ToastUtils.show(R.string.send_message_hint)
                    return@setSecondlyBtnOnClickEvent
                }
                // enqueue keeps the request off the main thread; on Android, Retrofit delivers
                // these callbacks on the main thread, where the toasts and dismiss run.
                MihoyoApiHolder.api.sendMessageBoard(msg).enqueue(object : Callback<BaseResp> {
                    override fun onResponse(call: Call<BaseResp>, response: Response<BaseResp>) {
                        // Retrofit leaves body null for a non-2xx status, and then the fixed
                        // fallback text is toasted and the dialog stays open.
                        val body = response.body()
                        ToastUtils.show(body?.msg ?: "请求异常")
                        // 发送成功才关闭对话框
                        if (body != null && body.code == 0) {
                            d.dismiss()
                        }
                    }

                    // A network or conversion failure only toasts its message; the dialog stays
                    // open, so the user can press send again.
                    override fun onFailure(call: Call<BaseResp>, t: Throwable) {
                        ToastUtils.show(t.message)
                    }
                })
            }
            .setOnDismissListener {
                // 对话框关闭后结束承载它的 Activity
                requireActivity().finishAndRemoveTask()
            }
        dialog.editText.setHint(R.string.send_message_hint)
        dialog.show()
    }
}
