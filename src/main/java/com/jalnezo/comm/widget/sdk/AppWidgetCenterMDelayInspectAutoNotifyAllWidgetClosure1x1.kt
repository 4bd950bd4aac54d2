/*
 * For one attachment, finds each placement whose attach time is more than 1800000 ms old by
 * elapsedRealtime. It logs that placement's ids and name, then asks the center to renotify that
 * system widget id once for each mapping record listed under the attachment's serial id.
 */
package com.jalnezo.comm.widget.sdk

import android.os.SystemClock
import android.util.Log
import unnamed.Logger
import unnamed.WidgetMappingRecord

internal class AppWidgetCenterMDelayInspectAutoNotifyAllWidgetClosure1x1(
    private val allMapping: Map<String, List<WidgetMappingRecord>>,
    private val center: AppWidgetCenter,
) : (WidgetAttachment) -> Unit {
    override fun invoke(widgetData: WidgetAttachment) {
        val mapping = allMapping
        val center = center
        widgetData.attachTimes.forEach {
            val lastUpdateTime = it.value
            val duration = SystemClock.elapsedRealtime() - lastUpdateTime.timestamp
            val systemWidgetId = lastUpdateTime.widgetId
            if (duration > 1800000L) { // 如果距离上次超过限定，就执行刷新
                Logger.println(Log.DEBUG, "AppWidgetCenter", "delay inspect auto notify sysWgtId=$systemWidgetId xWgtId=${widgetData.callback.widgetId}, name=${widgetData.callback.widgetName}")
                // If no records exist for the serial id, a stale placement gets no renotify.
                mapping[widgetData.widgetSerialId]?.forEach {
                    center.notifyWidget(widgetData, systemWidgetId, true)
                }
            }
        }
    }
}
