package com.jalnezo.comm.widget.sdk

import android.os.Bundle

/**
 * Hands one app event to every running widget.
 */
internal class AppWidgetCenterOnWidgetEventClosure(
    private val action: String,
    private val bundle: Bundle,
) : (WidgetAttachment) -> Unit {
    override fun invoke(widgetData: WidgetAttachment) {
        // Every widget gets the same Bundle instance, so a change one widget makes to it is seen
        // by the next.
        widgetData.widget.onEvent(action, bundle)
    }
}
