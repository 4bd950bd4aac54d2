package com.jalnezo.comm.widget.sdk

/**
 * Each call returns a new MappingManager, with no mapping scanned yet.
 */
internal object AppWidgetCenterMappingManagerClosure2 : () -> MappingManager {
    override fun invoke(): MappingManager {
        // Callers must keep the returned instance, because a second call gives a new, empty one.
        return MappingManager()
    }
}
