/*
 * Supplies a new DataStore instance each time it is invoked.
 */
package com.jalnezo.comm.widget.sdk

import unnamed.WidgetDataStore as DataStore

internal object AppWidgetCenterDataStoreClosure2 : () -> DataStore {
    override fun invoke(): DataStore {
        return DataStore()
    }
}
