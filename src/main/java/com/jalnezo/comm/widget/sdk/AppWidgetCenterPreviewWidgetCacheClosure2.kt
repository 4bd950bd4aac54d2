/*
 * Supplies a new WidgetCache from string keys to WidgetAttachment on each invocation.
 */
package com.jalnezo.comm.widget.sdk

import unnamed.WidgetCache

internal object AppWidgetCenterPreviewWidgetCacheClosure2 : () -> WidgetCache<String, WidgetAttachment> {
    override fun invoke(): WidgetCache<String, WidgetAttachment> {
        return WidgetCache()
    }
}
