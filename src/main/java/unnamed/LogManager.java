/*
 * Holds the shared log printer and its set-up flag, volatile so other threads see writes.
 */
package unnamed;

/**
 * 全局日志器，由 BaseApplication.onCreate 设置；Logger.println 设置后会转发给它
 */
public final class LogManager {

    public static volatile boolean initialized;
    public static volatile LogPrinter logger;

    private LogManager() {
    }
}
