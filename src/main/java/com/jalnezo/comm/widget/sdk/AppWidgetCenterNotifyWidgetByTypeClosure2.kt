/*
 * Called once per running widget; refreshes, by serial id, each one whose class is exactly clazz.
 */
package com.jalnezo.comm.widget.sdk

/**
 * Refreshes every running widget of one class.
 */
internal class AppWidgetCenterNotifyWidgetByTypeClosure2(
    private val clazz: Class<out SDKWidget>,
    private val center: AppWidgetCenter,
) : (WidgetAttachment) -> Unit {
    override fun invoke(widgetData: WidgetAttachment) {
        // The classes must match exactly, so subclasses of clazz are skipped.
        if (widgetData.widget.javaClass == clazz) {
            center.notifyWidget(widgetData.widgetSerialId)
        }
    }
}
