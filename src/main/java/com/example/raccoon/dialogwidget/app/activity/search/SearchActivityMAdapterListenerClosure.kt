/*
 * Handles a widget tap in the search list in one of two flows, chosen by the launching intent's
 * "_action" extra. In the browse flow it checks that the widget is enabled and that the device's
 * API level supports it, then opens WidgetDesignActivity with the widget id. In the set-widget
 * flow it runs the same checks first. For a trialable widget it then asks a logged-out user to log
 * in, or a non-VIP user to unlock VIP, and each of those dialogs also offers a trial; otherwise it
 * asks for confirmation. Every path that binds the widget ends in searchActivity.sureWidget with
 * the system widget id from the intent.
 */
package com.example.raccoon.dialogwidget.app.activity.search

import android.content.Intent
import android.os.Build
import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverMoreWidgetAdapter
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.jni.RaccoonComm
import com.dalsatec.core.BaseApplication
import unnamed.ContextIntentFactory
import unnamed.Logger
import unnamed.WidgetEnumInterface

/**
 * Holds the activity whose intent, context and methods every branch uses; the listener keeps no
 * state of its own.
 */
class SearchActivityMAdapterListenerClosure(
    private val searchActivity: SearchActivity
) : DiscoverMoreWidgetAdapter.AdapterListener {

    override fun onPickWidget(widgetEnumInterface: WidgetEnumInterface) {
        val intent = searchActivity.intent
        // The literal is on the left, so a missing extra counts as the browse flow, the same as
        // any other value.
        if ("action_set_widget" != intent.getStringExtra("_action")) {
            val widgetInfo = AppWidgetCenter.get().getWidgetInfo(widgetEnumInterface.widgetClass)
            // A disabled widget stops here with a toast, and nothing is opened.
            if (!widgetInfo.enabled) {
                searchActivity.toast(R.string.discover_fragment_widget_disable_tips)
                return
            }
            // Example: a widget with minSdk 31 on an API 30 device shows the unsupported toast and
            // returns.
            if (Build.VERSION.SDK_INT < widgetInfo.minSdk) {
                searchActivity.toast(R.string.discover_fragment_widget_mini_sdk_unsupport_toast)
                return
            }
            Logger.log("pic widget ${widgetInfo.name}")
            val jumpIntent = Intent(searchActivity.context, WidgetDesignActivity::class.java)
            jumpIntent.putExtra("_widgetId", widgetInfo.widgetId)
            searchActivity.startActivity(jumpIntent)
        } else {
            val widgetInfo = AppWidgetCenter.get().getWidgetInfo(widgetEnumInterface.widgetClass)
            if (!widgetInfo.enabled) {
                searchActivity.toast(R.string.discover_fragment_widget_disable_tips)
                return
            }
            if (Build.VERSION.SDK_INT < widgetInfo.minSdk) {
                searchActivity.toast(R.string.discover_fragment_widget_mini_sdk_unsupport_toast)
                return
            }
            // Defaults to -1 when the caller sent no id; the value is passed unchanged to
            // sureWidget on every binding path.
            val systemWidgetId: Int = intent.getIntExtra("_system_widget_id", -1)
            if (AppWidgetCenter.get().getWidgetInfo(widgetEnumInterface.widgetClass).trialable) {
                // Login is checked before VIP, so a logged-out user only ever sees the login
                // dialog.
                if (!RaccoonComm.isLogin()) {
                    CommAlertDialog(searchActivity.context, false).setTitleText(widgetInfo.name)
                        .setMessage(R.string.on_trial_widget_login_tips).setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setFirstBtnText(R.string.go_login)
                        .setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                        .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.TRANSPARENT)
                        .setBtnLayoutOrientation(1)
                        .setFirstBtnOnClickEvent { dialog, _ ->
                            dialog.dismiss()
                            searchActivity.startActivity(
                                Intent(searchActivity.context, LoginActivity::class.java)
                            )
                        }.setSecondlyBtnText(R.string.on_trial)
                        .setSecondlyBtnOnClickEvent { dialog, _ ->
                            dialog.dismiss()
                            // Choosing the trial binds at once, skipping both the confirmation
                            // dialog below and its delay.
                            searchActivity.sureWidget(widgetInfo, systemWidgetId)
                        }
                        .show()
                    // Returning here keeps the confirmation dialog from also opening.
                    return
                } else if (!RaccoonComm.isVip()) {
                    CommAlertDialog(searchActivity.context, false).setTitleText(widgetInfo.name)
                        .setMessage(R.string.on_trial_widget_vip_tips).setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setFirstBtnText(R.string.unlock_vip)
                        .setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                        .setBtnLayoutOrientation(1)
                        .setFirstBtnOnClickEvent { dialog, _ ->
                            dialog.dismiss()
                            // The unlock button starts whatever intent ContextIntentFactory builds
                            // for this context.
                            searchActivity.startActivity(
                                ContextIntentFactory.createIntent(searchActivity.context)
                            )
                        }.setSecondlyBtnText(R.string.on_trial)
                        .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.TRANSPARENT)
                        .setSecondlyBtnOnClickEvent { dialog, _ ->
                            dialog.dismiss()
                            searchActivity.sureWidget(widgetInfo, systemWidgetId)
                        }
                        .show()
                    return
                }
            }

            // Reached for non-trialable widgets, and for trialable ones when the user is both
            // logged in and VIP.
            CommAlertDialog(searchActivity.context, false).setTitleText(widgetInfo.name)
                .setMsgText(searchActivity.getString(R.string.discover_fragment_choose_widget_msg))
                .setFirstBtnText(searchActivity.getString(R.string.cancel))
                .setFirstBtnOnClickEvent { dialog, _ -> dialog.dismiss() }
                .setSecondlyBtnText(searchActivity.getString(R.string.done))
                .setSecondlyBtnOnClickEvent { dialog, _ ->
                    dialog.dismiss()

                    // sureWidget runs on the main thread 334 ms after the dialog is dismissed, not
                    // inside the click callback; the cancel button binds nothing.
                    BaseApplication.postMainDelayed({
                        searchActivity.sureWidget(widgetInfo, systemWidgetId)
                    }, 334L)
                }
                .show()
        }
    }
}
