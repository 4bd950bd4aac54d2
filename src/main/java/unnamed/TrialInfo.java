package unnamed;

/**
 * A saved (favorite) widget, row of widget_favorite. Its create time is the start of the widget's
 * trial.
 */
public final class TrialInfo {
    public String serialId;
    /**
     * This is the create time of the favorite row, which counts as the start of the trial.
     */
    public long startTime;
    public long updateTime;
    public int widgetId;
}
