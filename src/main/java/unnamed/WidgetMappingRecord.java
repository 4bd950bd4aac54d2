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

    // The widget mapping, row of widget_mapping: which widget a launcher slot shows.
    public long createTime;
    public long updateTime;
    public int systemWidgetId;
    public int widgetId;
    public String serialId;
    /**
     * Bound by a launcher that reports the widget type itself (bind_widget).
     */
    public boolean isMiuiWidget;
    public int maxHeight;
    public int maxWidth;
    public int minHeight;
    public int minWidth;

}
