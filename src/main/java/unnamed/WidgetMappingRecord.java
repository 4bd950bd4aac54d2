package unnamed;

/**
 * Plain mutable record that TaskDao stores and returns.
 */
public final class WidgetMappingRecord {
    public int id;

    public String filePath;

    public String title;

    public int status;
    public int errorCode;
    public int retryCount;
    public int progress;

    public long totalSize;
    public long startTime;
    public long endTime;

    public int priority;

    public boolean finished;
    public boolean paused;

}
