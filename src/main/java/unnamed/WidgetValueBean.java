package unnamed;

/**
 * One value of a widget store, row of widget_store.
 */
public final class WidgetValueBean {
    /**
     * storeId and key must be non-null for a row to be saved; value alone may be null.
     */
    public String storeId;
    public String key;
    public String value;
}
