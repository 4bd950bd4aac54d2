package unnamed;

/**
 * 日志配置中的 XML 格式化选择，也作 FileLogPrinter 的默认清理选择
 */
public final class PlainFormatter {
}
