/*
 * Shows a dialog for adding a new check-in item and has no visible fragment view of its own. A
 * user who is not logged in gets the login dialog instead. Otherwise a text prompt sends the
 * entered title through CheckInBaseWidget, stores the returned item in the local CheckInDatabase
 * and refreshes the widget. The host activity closes when the prompt is dismissed.
 */
package com.jalnezo.widget.check.`in`.fragment

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.check.`in`.CheckInBaseWidget
import com.jalnezo.widget.check.`in`.data.bean.CheckInAddResp
import com.jalnezo.widget.check.`in`.data.db.CheckInDatabase
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInItem
import com.dalsatec.core.utils.ToastUtils

import unnamed.ObserveOnTransformer as BackgroundSchedulers
import unnamed.BaseWidgetDialogFragment
import unnamed.ByteFormatter
import unnamed.LoadingDialog
import unnamed.Logger
import unnamed.LoginDialogFactory as LoginDialogBuilder
import unnamed.ObserveOnTransformer as UiSchedulers

class CheckInAddFragment : BaseWidgetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // All of the UI lives in dialogs, so an empty View is returned after init has started
        // them.
        init()
        return View(context)
    }

    fun init() {
        if (!RaccoonComm.isLogin()) {
            LoginDialogBuilder.create(context)
                .setOnDismissListener {
                    Logger.log("dismiss")
                    // Closing the login dialog ends the host activity, so the add prompt is never
                    // reached.
                    requireActivity().finish()
                }
                .show()
            return
        }

        val alert = CommAlertDialog(requireContext(), true)
        alert.setCancelable(true)
        alert.setTitle(R.string.check_add)
        alert.showEditText(true)
        alert.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
        alert.editText.setText("")
        alert.setFirstBtn(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        alert.setSecondlyBtn(R.string.add) { _, _ ->
            val s = alert.editText.text.toString()
            // Only an empty string is rejected here, so a title made only of spaces passes and is
            // sent.
            if (!TextUtils.isEmpty(s)) {
                addCheckIn(alert, s)
            } else {
                toast(R.string.please_input_context)
            }
        }
        // Any dismissal finishes and removes the host task, including the one made after a
        // successful add.
        alert.setOnDismissListener { activity?.finishAndRemoveTask() }
        alert.show()
        ByteFormatter.showKeyboard(alert.editText)
    }

    private fun addCheckIn(alert: CommAlertDialog, title: String) {
        val dialog = LoadingDialog(context, null)
        dialog.show()
        // The creation time sent is the client clock at the moment of submitting. The loading
        // dialog stays up until one of the two callbacks dismisses it.
        CheckInBaseWidget.checkInAppReqSinge(title, System.currentTimeMillis())
            .subscribeOn(BackgroundSchedulers.worker)
            .observeOn(UiSchedulers.main())
            .subscribe({ it: CheckInAddResp ->
                val checkInItem = CheckInItem()
                // The local row's fields come from the server response, not from the typed title
                // or the local timestamp.
                val data = it.data
                checkInItem.uid = data.checkInItemId
                checkInItem.createTime = data.checkInCreateTime
                checkInItem.title = data.checkInTitle
                CheckInDatabase.getInstance().checkInDao.insert(checkInItem)
                dialog.dismiss()
                // 刷新widget
                notifyWidget()
                ToastUtils.showToast(it.msg)
                alert.dismiss()
            }) { error: Throwable ->
                dialog.dismiss()
                // On failure the add prompt stays open, so the user can retry or cancel.
                ToastUtils.showToast(error.localizedMessage)
            }
    }
}
