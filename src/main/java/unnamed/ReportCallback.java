package unnamed;

/**
 * Crash and usage reports the app sends to its analytics service.
 */
public interface ReportCallback {
    void generateCustomLog(Throwable e, String type);

    void reportSearchWidgetName(String name);

    void reportAddWidgetFail(String info);

    /**
     * All the ids go in one array, so one call reports them all.
     */
    void reportDesktopWidgetIds(int[] widgetIds);

    void reportFavoriteWidgetId(int widgetId);

    void bootPurchaseResult(boolean result);
}
