package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Map;

/**
 * 日志运行平台（Android）
 */
public final class LogPlatform {

    /**
     * One shared instance; it holds no state.
     */
    public static final LogPlatform current = new LogPlatform();

    /**
     * No object formatters are registered by default: every Logger call takes a String.
     */
    public Map<Class<?>, Object> defaultObjectFormatters() {
        return Collections.emptyMap();
    }

    public void onReinitialized() {
        // Only writes a warning to logcat under Logger.TAG; nothing else changes here.
        Log.w(Logger.TAG, "LogManager is already initialized, the logger is replaced");
    }
}
