package unnamed;

/**
 * The saved style of one widget, row of widget_style; key holds the style's JSON text.
 */
public final class RecordEntity {
    /**
     * Bound with bindString on insert, which does not take null.
     */
    public String serialId;
    /**
     * May be null; it is then stored as SQL NULL.
     */
    public String key;
}
