/*
 * Supplies a new WidgetCache keyed by SDKWidget class on each invocation.
 */
package com.jalnezo.comm.widget.sdk

import unnamed.WidgetCache

internal object AppWidgetCenterItemPreviewWidgetCacheClosure2 : () -> WidgetCache<Class<out SDKWidget>, SDKWidget> {
    override fun invoke(): WidgetCache<Class<out SDKWidget>, SDKWidget> {
        return WidgetCache()
    }
}
