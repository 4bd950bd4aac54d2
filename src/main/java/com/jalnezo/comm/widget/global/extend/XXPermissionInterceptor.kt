/*
 * Shows an explanation dialog before a permission request is made. The title, message and two
 * button labels are string resource IDs, and their defaults describe an image permission. The
 * first button only dismisses the dialog. The second dismisses it and passes the permission list
 * and callback to PermissionUtils.requestPermissions. finishPermissionRequest has an empty body.
 */
package com.jalnezo.comm.widget.global.extend

import android.app.Activity
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import unnamed.PermissionUtils
import unnamed.PermissionCallback
import unnamed.PermissionInterceptor

class XXPermissionInterceptor constructor(
    private val requestReasonTitleResId: Int = R.string.permission_request,
    private val requestReasonMsgResId: Int = R.string.request_permission_image_reason,
    private val requestFirstBtnResId: Int = R.string.reject,
    private val requestSecondlyBtnResId: Int = R.string.go_to_open,
) : PermissionInterceptor {

    /**
     * This constructor replaces only the title and message, so the buttons keep the reject and
     * go-to-open defaults.
     */
    constructor(titleResId: Int, msgResId: Int) : this(
        requestReasonTitleResId = titleResId,
        requestReasonMsgResId = msgResId
    )

    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        callback: PermissionCallback?
    ) {
        CommAlertDialog(activity, false).setTitle(requestReasonTitleResId)
            .setMessage(requestReasonMsgResId)
            .setFirstBtn(requestFirstBtnResId) { dialog, _ -> dialog.dismiss() }
            .setSecondlyBtn(requestSecondlyBtnResId) { dialog, _ ->
                dialog.dismiss()
                PermissionUtils.requestPermissions(activity, allPermissions, callback)
            }.show()
    }

    override fun finishPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        skipRequest: Boolean,
        callback: PermissionCallback?
    ) {
    }

}
