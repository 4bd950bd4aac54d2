/*
 * Forwards each line to printer, using config's tag in place of a missing one.
 */
package unnamed;

/**
 * 按 LogConfig 配置好的日志器：没有标签时用配置的标签，再交给 printer
 */
public final class ConfiguredLogger implements LogPrinter {

    public LogConfig config;
    public LogPrinter printer;

    @Override
    public void println(int level, String tag, String msg) {
        // Only null is replaced, so an empty tag passes through unchanged.
        printer.println(level, tag == null ? config.tag : tag, msg);
    }
}
