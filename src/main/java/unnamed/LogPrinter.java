/*
 * Receives each log line once its level and tag are resolved.
 */
package unnamed;

/**
 * 日志输出端：收到一条已定级、带标签的日志
 */
public interface LogPrinter {

    void println(int level, String tag, String msg);
}
