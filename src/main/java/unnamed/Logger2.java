/*
 * Logger whose calls all go through getDelegate. A delegate that has been set always wins. Without
 * one, useNopLogger sends every call to the slf4j NOP logger. Otherwise a QueuingLogObserver tied
 * to this logger and the shared eventQueue is created lazily and buffers events until a delegate
 * exists. Two loggers are equal when their names match. hasLogMethod checks the delegate once, by
 * reflection, for log(LogRecord) and caches the answer together with the Method.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.helpers.NOPLogger;

/**
 * Logger that forwards to a delegate once one is set, and queues events until then.
 */
public final class Logger2 implements LoggerApi {

    /**
     * Log a message at the INFO level according to the specified format
     * and argument.
     */
    @Override
    public final void info(String format, Object arg) {
        getDelegate().info(format, arg);
    }

    /**
     * Log a message at the ERROR level according to the specified format
     * and argument.
     */
    @Override
    public final void error(String format, Object arg) {
        getDelegate().error(format, arg);
    }

    /**
     * Log a message at the DEBUG level according to the specified format
     * and argument.
     */
    @Override
    public final void debug(String format, Object arg) {
        getDelegate().debug(format, arg);
    }

    /**
     * Log a message at the WARN level according to the specified format
     * and argument.
     */
    @Override
    public final void warn(String format, Object arg) {
        getDelegate().warn(format, arg);
    }

    /**
     * Log a message at the INFO level according to the specified format
     * and arguments.
     */
    @Override
    public final void info(String format, Object arg1, Object arg2) {
        getDelegate().info(format, arg1, arg2);
    }

    /**
     * Log a message at the ERROR level according to the specified format
     * and arguments.
     */
    @Override
    public final void error(String format, Object arg1, Object arg2) {
        getDelegate().error(format, arg1, arg2);
    }

    /**
     * Log a message at the DEBUG level according to the specified format
     * and arguments.
     */
    @Override
    public final void debug(String format, Object arg1, Object arg2) {
        getDelegate().debug(format, arg1, arg2);
    }


    /**
     * Log a message at the WARN level according to the specified format
     * and arguments.
     */
    @Override
    public final void warn(String format, Object arg1, Object arg2) {
        getDelegate().warn(format, arg1, arg2);
    }

    /**
     * Log a message at the DEBUG level.
     */
    @Override
    public final void debug(String message) {
        getDelegate().debug(message);
    }

    /**
     * Log a message at the ERROR level.
     */
    @Override
    public final void error(String message) {
        getDelegate().error(message);
    }


    /**
     * Log a message at the INFO level.
     */
    @Override
    public final void info(String message) {
        getDelegate().info(message);
    }

    /**
     * Log a message at the WARN level.
     */
    @Override
    public final void warn(String message) {
        getDelegate().warn(message);
    }


    /**
     * The name of this logger
     */
    public final String loggerName;

    /**
     * The delegate; null until one is set.
     */
    public volatile LoggerApi delegate;

    /**
     * Cached {@code log} method of the delegate, if present.
     */
    public Method logMethod;

    /**
     * Queues events while no delegate is set.
     */
    public QueuingLogObserver fallbackDelegate;
    /**
     * Three states: null means not yet checked, then TRUE or FALSE for good. It is not reset when
     * the delegate changes.
     */
    public Boolean logMethodPresent;

    /**
     * Return the NOP logger while no delegate is set.
     */
    public final boolean useNopLogger;

    /**
     * Eventqueue which buffer logging event of the logger2
     */
    public final Queue<QueuedLogRecord> eventQueue;

    /**
     * 构造logger
     *
     * @param name      delegate 名称
     * @param eventQueue 事件队列
     * @param useNopLogger NOP logger
     */
    public Logger2(String name, LinkedBlockingQueue<QueuedLogRecord> eventQueue, boolean useNopLogger) {

        this.loggerName = name;

        this.eventQueue = eventQueue;

        // delegate and fallbackDelegate start out null, so early calls go to the NOP logger or to
        // the queue.
        this.useNopLogger = useNopLogger;
    }

    /**
     * Is the logger instance enabled for the DEBUG level?
     *
     * @return True if this Logger is enabled for the DEBUG level, false otherwise.
     */
    @Override
    public final boolean isDebugEnabled() {
        // Before a delegate is set, this answers from the observer or the NOP logger.
        return getDelegate().isDebugEnabled();
    }

    /**
     * Is the logger instance enabled for the ERROR level?
     *
     * @return True if this Logger is enabled for the ERROR level,
     * false otherwise.
     */
    @Override
    public final boolean isErrorEnabled() {
        return getDelegate().isErrorEnabled();
    }

    /**
     * Is the logger instance enabled for the INFO level?
     *
     * @return True if this Logger is enabled for the INFO level,
     * false otherwise.
     */
    @Override
    public final boolean isInfoEnabled() {
        return getDelegate().isInfoEnabled();
    }

    /**
     * Is the logger instance enabled for the WARN level?
     *
     * @return True if this Logger is enabled for the WARN level,
     * false otherwise.
     */
    @Override
    public final boolean isWarnEnabled() {
        return getDelegate().isWarnEnabled();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Logger2 registeredLogger = (Logger2) o;
        // Only the name is compared, so loggers with different queues or delegates are equal when
        // their names match, in line with hashCode.
        if (!loggerName.equals(registeredLogger.loggerName)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return loggerName.hashCode();
    }

    public final LoggerApi getDelegate() {
        if (delegate != null) {
            return delegate;
        }
        // Checked before the fallback, so in NOP mode no observer or queue use is ever created.
        if (useNopLogger) {
            return NOPLogger.NOP_LOGGER;
        }

        // There is no lock, so two threads may each create an observer. Both write to the same
        // queue.
        if (fallbackDelegate == null) {
            Queue<QueuedLogRecord> queue = eventQueue;
            QueuingLogObserver observer = new QueuingLogObserver();
            observer.logger = this;
            observer.eventQueue = queue;
            fallbackDelegate = observer;
        }

        return fallbackDelegate;
    }

    /**
     * The delegate must already be set, since a null delegate makes getClass throw
     * NullPointerException.
     */
    public final boolean hasLogMethod() {
        Boolean presentFlag = logMethodPresent;
        if (presentFlag != null) {
            // Returns the cached answer even if the delegate has been replaced since.
            return logMethodPresent;
        }

        try {
            // getMethod finds only public methods, inherited ones included.
            logMethod = delegate.getClass().getMethod("log", LogRecord.class);
            logMethodPresent = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            logMethodPresent = Boolean.FALSE;
        }
        return logMethodPresent;
    }
}
