/*
 * Checks whether AppCoreService appears among the running services that ActivityManager reports,
 * and asks AppWidgetCenter to launch it when it does not. ensureAppCoreServiceRunning runs the
 * check first and attempts the launch only after a negative result. Both steps catch any
 * exception, log it and return false instead of throwing.
 */
package com.example.raccoon.dialogwidget.app.utils

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import com.example.raccoon.dialogwidget.app.AppCoreService
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import unnamed.Logger

/**
 * AppCoreService 管理工具类
 */
object AppCoreServiceUtils {
    private const val TAG = "AppCoreServiceUtils"

    /**
     * 确保 AppCoreService 正在运行，如果没有运行则尝试启动
     * @param context 上下文对象
     * @return true 如果服务已运行或启动成功，false 如果启动失败
     */
    fun ensureAppCoreServiceRunning(context: Context): Boolean {
        // A failed status check also returns false, so an error while querying ActivityManager
        // still leads to a start attempt.
        if (isAppCoreServiceRunning(context)) {
            Logger.log(Log.DEBUG, TAG, "AppCoreService already running")
            return true
        }

        Logger.log(Log.DEBUG, TAG, "AppCoreService not running, attempting to start")
        return startAppCoreService(context)
    }

    /**
     * 检查 AppCoreService 是否正在运行
     * @param context 上下文对象
     * @return true 如果服务正在运行，false 否则
     */
    fun isAppCoreServiceRunning(context: Context): Boolean {
        try {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Int.MAX_VALUE removes the cap on the returned list so that no entry is cut off. Each
            // entry is matched only by the class name of its ComponentName.
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (AppCoreService::class.java.name == service.service.className) {
                    Logger.log(Log.DEBUG, TAG, "AppCoreService is running")
                    return true
                }
            }
            Logger.log(Log.DEBUG, TAG, "AppCoreService is not running")
        } catch (e: Exception) {
            Logger.error(TAG, "Error checking service status: ${e.message}")
        }

        return false
    }

    /**
     * 启动 AppCoreService
     * @param context 上下文对象
     * @return true 如果启动请求成功，false 否则
     */
    fun startAppCoreService(context: Context): Boolean {
        // True only means that launchCoreService returned without throwing. No running check
        // follows it.
        return try {
            AppWidgetCenter.get().launchCoreService(context)
            Logger.log(Log.DEBUG, TAG, "AppCoreService started successfully")
            true
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to start AppCoreService: ${e.message}")
            false
        }
    }
}
