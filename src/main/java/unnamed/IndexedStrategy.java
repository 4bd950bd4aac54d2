package unnamed;

/**
 * 日志配置中的线程格式或文件清理选择，kind 指明是哪一种（9 线程格式，11 文件清理）
 */
public final class IndexedStrategy {

    /**
     * A plain label: equal kinds stand for the same choice.
     */
    public final int kind;

    public IndexedStrategy(int kind) {
        this.kind = kind;
    }
}
