/*
 * Supplies a new WidgetGlobalStore instance each time it is invoked.
 */
package com.jalnezo.comm.widget.sdk

import unnamed.GlobalStore as WidgetGlobalStore

internal object AppWidgetCenterWidgetGlobalStoreClosure2 : () -> WidgetGlobalStore {
    override fun invoke(): WidgetGlobalStore {
        return WidgetGlobalStore()
    }
}
