/*
 * Plays two roles over the same two untyped fields, so which role works depends on what those
 * fields hold. As a logger, each call drops the format string, appends a LogRecord of its
 * arguments to the Queue held in downstream, tags it with the Logger2 held in disposableRef, and
 * reports every level as enabled. As an observer, it forwards completion, errors and values to the
 * ObserverApi in downstream and stores the subscription in the AtomicReference in disposableRef.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public final class QueuingLogObserver implements LoggerApi, ObserverApi {
    public Object disposableRef;
    public Object downstream;

    @Override
    public void debug(String format) {
        // Calls without arguments queue a record whose args is null, not an empty array.
        enqueue(null);
    }

    @Override
    public void error(String format) {
        enqueue(null);
    }

    @Override
    public void info(String format) {
        enqueue(null);
    }

    @Override
    public void warn(String format) {
        enqueue(null);
    }

    @Override
    public void debug(String format, Object args) {
        enqueue(new Object[]{args});
    }

    @Override
    public void error(String format, Object args) {
        enqueue(new Object[]{args});
    }

    @Override
    public void info(String format, Object args) {
        enqueue(new Object[]{args});
    }

    @Override
    public void warn(String format, Object args) {
        enqueue(new Object[]{args});
    }

    @Override
    public void debug(String format, Object arg1, Object arg2) {
        enqueue(new Object[]{arg1, arg2});
    }

    @Override
    public void error(String format, Object arg1, Object arg2) {
        enqueue(new Object[]{arg1, arg2});
    }

    @Override
    public void info(String format, Object arg1, Object arg2) {
        enqueue(new Object[]{arg1, arg2});
    }

    @Override
    public void warn(String format, Object arg1, Object arg2) {
        enqueue(new Object[]{arg1, arg2});
    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public void onComplete() {
        ((ObserverApi) this.downstream).onComplete();
    }

    @Override
    public void onError(Throwable e) {
        ((ObserverApi) this.downstream).onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // replace swaps in the new disposable without disposing the one it held, and disposes d if
        // the reference was already disposed.
        DisposableHelper.replace((AtomicReference) this.disposableRef, d);
    }

    @Override
    public void onSuccess(Object value) {
        ((ObserverApi) this.downstream).onSuccess(value);
    }

    public void enqueue(Object[] args) {
        LogRecord logRecord = new LogRecord();
        System.currentTimeMillis();
        logRecord.logger = (Logger2) this.disposableRef;
        logRecord.args = args;
        Thread.currentThread().getName();
        ((Queue) this.downstream).add(logRecord);
    }
}
