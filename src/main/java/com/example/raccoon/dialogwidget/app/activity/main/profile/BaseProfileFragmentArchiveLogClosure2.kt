/*
 * Observes one asynchronous File result with a loading dialog that shows the exporting-logs
 * message as soon as the subscription starts. A successful file goes to the fragment's log-file
 * handler. A failure's localized message is both logged and shown as a toast.
 */
package com.example.raccoon.dialogwidget.app.activity.main.profile

import com.example.raccoon.dialogwidget.R
import com.dalsatec.core.utils.ToastUtils
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import unnamed.LoadingDialog
import unnamed.Logger

/**
 * 日志归档回调
 * 处理日志归档的异步操作
 */
class BaseProfileFragmentArchiveLogClosure2(
    private val commLoadingDialog: LoadingDialog,
    private val fragment: BaseProfileFragment
) : SingleObserver<File> {
    
    override fun onSubscribe(d: Disposable) {
        commLoadingDialog.setMessage(fragment.getString(R.string.exporting_logs))
        commLoadingDialog.show()
    }
    
    override fun onSuccess(file: File) {
        commLoadingDialog.dismiss()
        fragment.handleLogFileDialog(file)
    }
    
    override fun onError(e: Throwable) {
        // The dialog is dismissed before reporting, because after an error no success callback
        // will follow to close it.
        commLoadingDialog.dismiss()
        Logger.log(e.localizedMessage)
        ToastUtils.show(e.localizedMessage)
    }
}
