package unnamed;

/**
 * 日志配置中的 JSON / 堆栈格式化选择（LogConfig.Builder 保存）
 */
public final class DefaultFormatter {
}
