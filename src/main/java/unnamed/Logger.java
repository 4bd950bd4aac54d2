/*
 * Routes every logging call, whatever its name, into println, which writes the line to Android's
 * log and then to the shared LogPrinter once one is set. The short and long named methods differ
 * only in the level they fix (DEBUG, INFO, WARN or ERROR), using the default tag unless a tag is
 * passed.
 */
package unnamed;

import android.util.Log;

/**
 * 应用日志入口：所有写法最终都经过 println
 */
public final class Logger {

    public static final String TAG = "raccoon_log";

    /** 日志文件命名：每天一个文件 */
    public static final LogFileNamer fileNameGenerator = new IndexedGenerator(5);

    private Logger() {
    }

    /**
     * A null tag becomes TAG and a null message becomes the text "null", so neither sink gets a
     * null.
     */
    public static void println(int level, String tag, String msg) {
        Log.println(level, tag == null ? TAG : tag, String.valueOf(msg));
        // BaseApplication 配置好文件日志后，同一行也写入日志文件
        LogPrinter logger = LogManager.logger;
        if (logger != null) {
            logger.println(level, tag == null ? TAG : tag, String.valueOf(msg));
        }
    }

    public static void logMessage(String msg) {
        log(msg);
    }

    public static void log(String msg) {
        println(Log.DEBUG, TAG, msg);
    }

    public static void log(int level, String tag, String msg) {
        println(level, tag, msg);
    }

    public static void logWithLevel(int level, String tag, String msg) {
        println(level, tag, msg);
    }

    public static void writeLd(int level, String tag, String msg) {
        println(level, tag, msg);
    }

    public static void d(String msg) {
        println(Log.DEBUG, TAG, msg);
    }

    public static void debug(String msg) {
        println(Log.DEBUG, TAG, msg);
    }

    public static void i(String msg) {
        println(Log.INFO, TAG, msg);
    }

    public static void info(String msg) {
        println(Log.INFO, TAG, msg);
    }

    public static void warn(String tag, String msg) {
        println(Log.WARN, tag, msg);
    }

    public static void e(String msg) {
        println(Log.ERROR, TAG, msg);
    }

    public static void e(String tag, String msg) {
        println(Log.ERROR, tag, msg);
    }

    public static void error(String msg) {
        println(Log.ERROR, TAG, msg);
    }

    public static void error(String tag, String msg) {
        println(Log.ERROR, tag, msg);
    }

    public static void logError(String msg) {
        println(Log.ERROR, TAG, msg);
    }

    public static void logError(String tag, String msg) {
        println(Log.ERROR, tag, msg);
    }
}
