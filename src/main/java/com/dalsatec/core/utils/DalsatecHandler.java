package com.dalsatec.core.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A handler on a worker looper that counts its bracketed tasks. The task markers set
 * taskStartTime and lower pendingCount around each task. The static fields belong to the
 * main-thread lock watch.
 */
public class DalsatecHandler {

    /** The watcher thread that reports a blocked main thread. */
    public static Thread lockWatcherThread;
    /** When the main looper last answered, in SystemClock.elapsedRealtime. */
    public static volatile long watchStartTime;

    /**
     * Tied to the looper passed in; work posted through it runs on that looper's thread, whichever
     * thread posts it.
     */
    public final Handler handler;
    /** Tasks posted and not yet finished. */
    public final AtomicInteger pendingCount = new AtomicInteger();
    /** SystemClock.uptimeMillis at the start of the running task. */
    public volatile long taskStartTime;

    /**
     * Takes no ownership of the looper; quitting that looper stops this handler too.
     */
    public DalsatecHandler(Looper looper) {
        this.handler = new Handler(looper);
    }
}
