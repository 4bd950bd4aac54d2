package com.jalnezo.comm.widget.sdk

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One worker thread, so the renders run one after another in the order they were asked for.
 */
internal object AppWidgetCenterExecutorServiceClosure2 : () -> ExecutorService {
    override fun invoke(): ExecutorService {
        // The worker is named so that it can be told apart in thread dumps and crash traces.
        return Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "AppWidgetCenter") }
    }
}
