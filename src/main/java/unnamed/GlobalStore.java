/*
 * Implements WidgetStore by passing every call unchanged to a WidgetStore3 opened with STORE_ID.
 */
package unnamed;

/**
 * The store shared by all widgets: the records kept under one fixed store id.
 */
public final class GlobalStore implements WidgetStore {
    public static final String STORE_ID = "_global";

    /**
     * Each GlobalStore instance builds its own WidgetStore3 over the same id.
     */
    private final WidgetStore3 store = new WidgetStore3(STORE_ID);

    @Override
    public String getString(String key, String defaultValue) {
        return store.getString(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        store.putString(key, value);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return store.getInt(key, defaultValue);
    }

    /**
     * The value comes before the key here and in putLong, the reverse of putString and putBoolean.
     */
    @Override
    public void putInt(int value, String key) {
        store.putInt(value, key);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return store.getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        store.putBoolean(key, value);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return store.getLong(key, defaultValue);
    }

    @Override
    public void putLong(long value, String key) {
        store.putLong(value, key);
    }
}
