/*
 * Abstract widget provider that logs the platform's widget broadcasts and hands options changes,
 * deletions and updates to the AppWidgetCenter singleton. Each update and options change carries
 * this provider's minimum width and height and its two resize flags, so a subclass sets its own
 * size limits by overriding those four members. Enable, disable, restore and raw receive events
 * are only logged or passed to the superclass. Every handler calls super before doing its own
 * work.
 */
package com.jalnezo.comm.widget.sdk

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import unnamed.Logger

/**
 * 说明：所有小部件容器
 */
abstract class SDKWidgetProvider : AppWidgetProvider() {

    companion object {
        private const val TAG = "SDKWidgetProvider"
    }

    /**
     * Defaults of 1 reach AppWidgetCenter unchanged unless a subclass overrides them. Both are
     * read again on every update and options change, so an override may be computed.
     */
    open val minWidth: Int = 1
    open val minHeight: Int = 1
    open fun canVerResize(): Boolean = true
    open fun canHorResize(): Boolean = true

    /**
     * {@link android.appwidget.AppWidgetManager#ACTION_APPWIDGET_OPTIONS_CHANGED}
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        Logger.log(Log.DEBUG, TAG, "onAppWidgetOptionsChanged systemWidgetId=$appWidgetId")
        AppWidgetCenter.get().onAppWidgetOptionsChanged(
            context,
            appWidgetManager,
            appWidgetId,
            newOptions,
            minWidth,
            minHeight,
            canVerResize(),
            canHorResize()
        )
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        Logger.log(Log.DEBUG, TAG, "onDeleted " + appWidgetIds.contentToString())
        AppWidgetCenter.get().onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        Logger.log(Log.DEBUG, TAG, "onDisabled")
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Logger.log(Log.DEBUG, TAG, "onEnabled")
    }

    override fun onReceive(context: Context, intent: Intent) {
        // AppWidgetProvider.onReceive dispatches to onUpdate, onDeleted and the other callbacks,
        // so their forwarding has already run by the time this action is logged.
        super.onReceive(context, intent)
        Logger.log(Log.DEBUG, TAG, "action=" + intent.action)
    }

    override fun onRestored(context: Context, oldWidgetIds: IntArray, newWidgetIds: IntArray) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Logger.log(
            Log.DEBUG,
            TAG,
            "${javaClass.simpleName} ${appWidgetIds.contentToString()}"
        )
        AppWidgetCenter.get().onUpdate(
            context,
            appWidgetManager,
            appWidgetIds,
            minWidth,
            minHeight,
            canVerResize(),
            canHorResize()
        )
    }


}
