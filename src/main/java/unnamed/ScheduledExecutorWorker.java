/*
 * A scheduler worker backed by a one-thread scheduled executor. Tasks are wrapped in
 * ScheduledRunnable and can be tracked by an optional parent TaskTracker. Disposing shuts the
 * executor down; after that, schedule returns EmptyDisposable.INSTANCE instead of queuing work.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.schedulers.ScheduledRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ScheduledExecutorWorker extends TaskScheduler.WorkerBase {
    public final ScheduledExecutorService executor;

    public volatile boolean disposed;

    public ScheduledExecutorWorker(ThreadFactory factory) {
        boolean removeOnCancel = SchedulerConfig.REMOVE_ON_CANCEL;
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, factory);
        // With the flag on, a ScheduledThreadPoolExecutor instance is registered in the shared
        // SchedulerConfig.POOLS map.
        if (SchedulerConfig.REMOVE_ON_CANCEL) {
            if (service instanceof ScheduledThreadPoolExecutor) {
                final ScheduledThreadPoolExecutor poolExecutor = (ScheduledThreadPoolExecutor) service;
                SchedulerConfig.POOLS.put(poolExecutor, service);
            }
        }
        this.executor = service;
    }

    @Override
    public final void dispose() {
        // The flag makes repeat calls no-ops. shutdownNow interrupts running tasks and drops
        // queued ones.
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final Disposable schedule(Runnable run) {
        // A zero delay with a null unit is fine because the immediate-submit path never reads the
        // unit.
        return schedule(run, 0, null);
    }

    @Override
    public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleActual(run, delay, unit, null);
    }

    /**
     * When parent is non-null, the task is added to it first. If the parent refuses it, the
     * runnable is returned without ever being submitted.
     */
    public final ScheduledRunnable scheduleActual(Runnable decoratedRun, long delay, TimeUnit unit, TaskTracker parent) {

        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, parent);

        if (parent != null) {
            if (!parent.add(sr)) {
                return sr;
            }
        }

        Future<?> f;
        try {
            // Zero or negative delays both run as soon as the thread is free, for example a delay
            // of -5 goes straight to submit.
            if (delay <= 0) {
                f = executor.submit((Callable<Object>) sr);
            } else {
                f = executor.schedule((Callable<Object>) sr, delay, unit);
            }
            // Linking the Future lets disposal of the ScheduledRunnable cancel the pending
            // execution.
            sr.setFuture(f);
        } catch (RejectedExecutionException ex) {
            // On rejection the task is untracked and the error is reported, but the unscheduled
            // runnable is still returned rather than throwing.
            if (parent != null) {
                parent.remove(sr);
            }
            RxErrorUtils.reportError(ex);
        }

        return sr;
    }
}
