package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The user's own URL schemes, one JSON entry per key.
 */
public final class SchemeStore {
    /**
     * Opened once when the class loads. The ID names the storage, so changing it leaves earlier
     * saved schemes behind.
     */
    public static final MMKV store = MMKV.mmkvWithID("custom_scheme");

    public static final class CustomScheme {
        public String name;
        public String scheme;

        public CustomScheme(String name, String scheme) {
            this.name = name;
            this.scheme = scheme;
        }
    }

    private SchemeStore() {
    }
}
