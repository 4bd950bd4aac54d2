/*
 * Carries a single IndexedFormatter, fixed at construction in a public final field.
 */
package unnamed;

/**
 * FileLogPrinter 的备份选择，包着一个 IndexedFormatter
 */
public final class BackupStrategyWrapper {

    public final IndexedFormatter strategy;

    public BackupStrategyWrapper(IndexedFormatter strategy) {
        this.strategy = strategy;
    }
}
