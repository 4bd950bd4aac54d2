/*
 * A pick mode of the check-in manager that returns the tapped item's uid to the caller instead of
 * managing it. A row tap asks for confirmation first. On confirm, the uid goes into the result and
 * the task closes. Adding a check-in checks three text fields and sends an add request off the
 * main thread. On success, it stores the returned item in the local database, reloads the list and
 * refreshes the widget.
 */
package com.jalnezo.widget.check.`in`.activity

import android.content.Intent
import android.view.LayoutInflater

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.widget.check.`in`.CheckInBaseWidget
import com.jalnezo.widget.check.`in`.data.db.CheckInDatabase
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInItem
import com.jalnezo.widget.check.`in`.databinding.AppwidgetCheckInV2AddDialogBinding
import com.dalsatec.core.utils.ToastUtils

import unnamed.ByteFormatter
import unnamed.LoadingDialog
import unnamed.ObserveOnTransformer as MainThreadSchedulers
import unnamed.ObserveOnTransformer as WorkerSchedulers

class CheckInPickActivity : CheckInManagerActivity() {

    override fun onCheckInItemViewClick(checkInItem: CheckInItem) {
        CommAlertDialog(context, false)
            .setTitleText(R.string.tips)
            .setMsgText("确实选取该打卡项目")
            .setFirstBtnText(R.string.cancel)
            .setFirstBtnOnClickEvent { dialog, _ -> dialog.dismiss() }
            .setSecondlyBtnText(R.string.done)
            .setSecondlyBtnOnClickEvent { dialog, view ->
                dialog.dismiss()
                // The result is set before finishAndRemoveTask so the caller receives the uid
                // under "checkin_uuid".
                setResult(RESULT_OK, Intent().putExtra("checkin_uuid", checkInItem.uid))
                finishAndRemoveTask()
            }.show()
    }

    /**
     * 显示添加打卡的提示框
     */
    override fun showAddCheckInDialog() {
        val binding = AppwidgetCheckInV2AddDialogBinding.inflate(LayoutInflater.from(context))
        val addDialog = CommAlertDialog(context, true)
        addDialog.setCancelable(true)
        addDialog.setTitle(R.string.check_add)
        addDialog.setContentView(binding.root)
        addDialog.setFirstBtn(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        addDialog.setSecondlyBtn(R.string.add) { dialog, it ->
            val title = binding.titleEt.text.toString()
            val subTitle = binding.subTitleEt.text.toString()
            val emoji = binding.emojiEt.text.toString()
            // All three fields are required; the first empty one shows a toast and the dialog
            // stays open with its input.
            when {
                title.isEmpty() -> toast(R.string.please_input_context)
                subTitle.isEmpty() -> toast(R.string.please_input_context)
                emoji.isEmpty() -> toast(R.string.please_input_context)
                else -> addCheckIn(addDialog, title, subTitle, emoji)
            }
        }
        addDialog.show()
        ByteFormatter.showKeyboard(binding.titleEt)
    }

    /**
     * 添加打卡
     */
    private fun addCheckIn(addDialog: CommAlertDialog, title: String, subTitle: String, emoji: String) {
        // The current time in milliseconds is only sent as the request id; the stored item takes
        // its uid from the response's checkInItemId.
        val checkInUID = System.currentTimeMillis()
        val progressDialog = LoadingDialog(context, null)
        progressDialog.show()

//        派发请求
        CheckInBaseWidget.checkInAddV2ReqSinge(checkInUID, title, subTitle, emoji)
            .subscribeOn(WorkerSchedulers.WORKER)
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe({
                // Only uid, create time, title, subtitle and emoji are copied from the response;
                // every other CheckInItem field keeps its default.
                val data = it.data
                val item = CheckInItem()
                item.uid = data.checkInItemId
                item.createTime = data.checkInCreateTime
                item.title = data.checkInTitle
                item.sub_title = data.checkInSubtitle
                item.emoji = data.checkInEmoji
                // The insert runs in the success callback, which observeOn places on the main
                // thread.
                CheckInDatabase.getInstance().checkInDao.insert(item)

                progressDialog.dismiss()
                ToastUtils.show(it.msg)
                addDialog.dismiss()
                // The list is reloaded after the insert so the new item appears, and only then is
                // the widget notified.
                loadLocalData()
                AppWidgetCenter.get().notifyWidget(widgetSerialId)
            }, {
                // On failure only the loading dialog closes, so the add dialog keeps the typed
                // text for another try.
                progressDialog.dismiss()
                ToastUtils.show(it.localizedMessage)
            })
    }
}
