package unnamed;

/**
 * Key-value store of one widget, kept in the widget database under the widget's serial id.
 * Numbers and booleans are stored as text.
 */
public interface WidgetStore {
    String getString(String key, String defaultValue);

    void putString(String key, String value);

    int getInt(String key, int defaultValue);

    /**
     * The value comes before the key here and in putLong, unlike putString and putBoolean.
     */
    void putInt(int value, String key);

    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);

    long getLong(String key, long defaultValue);

    void putLong(long value, String key);

    // The names that callers use for the putters above.

    default void put(String key, String value) {
        putString(key, value);
    }

    default void setString(String key, String value) {
        putString(key, value);
    }

    /**
     * Keeps putInt's value-first order.
     */
    default void setInt(int value, String key) {
        putInt(value, key);
    }

    default void setLong(long value, String key) {
        putLong(value, key);
    }

    /**
     * Switches the one flag stored under key (a widget's current source, say) to the given one.
     */
    default void toggleFlag(int flag, String key) {
        // A plain putInt: the stored flag is replaced by the given one, not flipped.
        putInt(flag, key);
    }
}
