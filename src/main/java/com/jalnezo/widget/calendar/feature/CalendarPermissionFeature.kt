/*
 * Shows whether calendar read permission is granted and lets the user request it. A tap calls
 * request(). A long press asks PermissionUtils for READ_CALENDAR directly. When the feature
 * initializes without the permission, it requests it at once. Once the permission is granted,
 * onPermissionGranted calls notifyStyle and shows a toast, and onStyleChange sets the subtitle to
 * authorized or unauthorized.
 */
package com.jalnezo.widget.calendar.feature

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.calendar.databinding.AppwidgetCalendarFeatureCalendarPermissionBinding
import com.dalsatec.core.utils.ToastUtils

import unnamed.CalendarItemTable
import unnamed.PermissionUtils
import unnamed.WidgetStyle

class CalendarPermissionFeature : AbsVBFeature<AppwidgetCalendarFeatureCalendarPermissionBinding>() {

    override fun onInit(style: WidgetStyle) {
        vb.entryPermission.setOnClickListener {
            request()
        }
        vb.entryPermission.setOnLongClickListener {
            CalendarItemTable.uri.also {
                PermissionUtils.requestPermissions(context, listOf("android.permission.READ_CALENDAR"))
            }
            // Returning true consumes the long press, so the tap listener does not fire as well.
            true
        }
        // The request starts on its own as soon as the feature opens without permission, without
        // waiting for a tap.
        if (!PermissionUtils.hasPermission(context, CalendarItemTable.readCalendarPermission)) {
            request()
        }
    }

    fun request() {
        // The callback runs only when the permission is granted. On denial nothing happens here.
        requestReadCalendarPermissions {
            onPermissionGranted()
        }
    }

    override fun onStyleChange(style: WidgetStyle) {
        vb.featureSubtitleTv.setText(if (PermissionUtils.hasPermission(context, CalendarItemTable.readCalendarPermission)) R.string.authorized else R.string.unauthorized)
    }

    fun onPermissionGranted() {
        // notifyStyle runs before the toast is shown.
        notifyStyle()
        ToastUtils.show(R.string.success_get_calendar_permissions)
    }
}
