/*
 * When the screen goes off, tells the attachment's widget that it is off, and calls onPause only
 * when that call moves the widget from not paused to paused, logging the widget name.
 */
package com.jalnezo.comm.widget.sdk

import android.util.Log
import unnamed.Logger

internal object AppWidgetCenterInvokeScreenOffClosure : (WidgetAttachment) -> Unit {
    override fun invoke(widgetData: WidgetAttachment) {
        val widget = widgetData.widget
        val previousPauseState = widget.isPause()
        widget.onScreen(false)
        val newPauseState = widget.isPause()
        if (previousPauseState == false && newPauseState == true) { // 可用态变为不可用态
            Logger.println(Log.DEBUG, "AppWidgetCenter", "sdk widget onPause ${widgetData.callback.widgetName}")
            widget.onPause()
        }
    }
}
