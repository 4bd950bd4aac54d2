/*
 * When the screen comes on, tells the widget that it is on and calls onResume only on a change
 * from paused to not paused. It then asks the center to renotify each placement whose attach time
 * is stale.
 */
package com.jalnezo.comm.widget.sdk

import android.os.SystemClock
import android.util.Log
import unnamed.Logger
import unnamed.WidgetMappingRecord

internal class AppWidgetCenterInvokeScreenOnClosure(
    private val allMapping: Map<String, List<WidgetMappingRecord>>,
    private val center: AppWidgetCenter,
) : (WidgetAttachment) -> Unit {
    override fun invoke(widgetData: WidgetAttachment) {
        val widget = widgetData.widget
        val previousPauseState = widget.isPause()
        widget.onScreen(true)
        val newPauseState = widget.isPause()
        if (previousPauseState == true && newPauseState == false) {
            Logger.println(Log.DEBUG, "AppWidgetCenter", "sdk widget onResume ${widgetData.callback.widgetName}")
            widget.onResume()
        }
        // Re-notify attachments whose last update is older than 30 minutes
        val mapping = allMapping
        val center = center
        widgetData.attachTimes.forEach {
            val lastUpdateTime = it.value
            val duration = SystemClock.elapsedRealtime() - lastUpdateTime.timestamp
            // elapsedRealtime counts milliseconds. For example, a timestamp of 1000000 read at
            // 2900000 gives 1900000, which is above 1800000, so that placement is renotified.
            if (duration > 1800000L) {
                Logger.println(Log.DEBUG, "AppWidgetCenter", "onScreenOn fix notifyWidget auto update.")
                // notifyWidget runs once for each mapping record under the serial id; when there
                // is no list for that id, nothing is called.
                mapping[widget.getWidgetSerialId()]?.forEach {
                    center.notifyWidget(widgetData, lastUpdateTime.widgetId, true)
                }
            }
        }
    }
}
