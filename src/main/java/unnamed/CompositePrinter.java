/*
 * Sends each log line to every printer in the array, in array order, with level, tag and message
 * unchanged.
 */
package unnamed;

/**
 * 把每条日志依次交给所有 printers
 */
public final class CompositePrinter implements LogPrinter {

    /**
     * println loops over the array directly, so it must be assigned before the first call; an
     * empty array prints nothing.
     */
    public LogPrinter[] printers;

    @Override
    public void println(int level, String tag, String msg) {
        for (LogPrinter printer : printers) {
            printer.println(level, tag, msg);
        }
    }
}
