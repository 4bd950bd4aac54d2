/*
 * Implements ReportCallback by forwarding each report to Umeng. Custom logs go to UMCrash. Every
 * other report becomes a MobclickAgent event, sent with the context from AppContextHolder and a
 * versioned event id.
 */
package com.example.raccoon.dialogwidget.app.utils

import com.umeng.analytics.MobclickAgent
import com.umeng.umcrash.UMCrash
import unnamed.AppContextHolder
import unnamed.ReportCallback

class ReportTool : ReportCallback {
    override fun generateCustomLog(e: Throwable?, type: String?) {
        UMCrash.generateCustomLog(e, type)
    }


    override fun reportSearchWidgetName(name: String?) {
        MobclickAgent.onEvent(AppContextHolder.get(), "search_widget_name_v1", name)
    }

    override fun reportAddWidgetFail(info: String?) {
        MobclickAgent.onEvent(AppContextHolder.get(), "add_widget_fail_v1", info)
    }

    override fun reportDesktopWidgetIds(widgetIds: IntArray) {
        // Sends one event per id, so a repeated id is counted twice and an empty array sends
        // nothing.
        for (id in widgetIds) {
            MobclickAgent.onEvent(AppContextHolder.get(), "desktop_widget_type_v3", id.toString())
        }
    }

    override fun reportFavoriteWidgetId(widgetId: Int) {
        MobclickAgent.onEvent(
            AppContextHolder.get(),
            "favorite_widget_type_v2",
            widgetId.toString()
        )
    }

    override fun bootPurchaseResult(result: Boolean) {
        // The Boolean is sent as the label 成功 (success) or 失败 (failure).
        MobclickAgent.onEvent(
            AppContextHolder.get(),
            "boot_purchase_result",
            if (result) "成功" else "失败"
        )
    }
}
