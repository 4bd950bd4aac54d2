package unnamed;

/**
 * 日志配置中的格式化或备份选择，kind 指明是哪一种（6 异常格式，10 / 0 文件备份）
 */
public final class IndexedFormatter {

    /**
     * kind only labels the choice; 10 and 0 both mean file backup.
     */
    public final int kind;

    public IndexedFormatter(int kind) {
        this.kind = kind;
    }
}
