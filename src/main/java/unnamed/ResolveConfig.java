package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app's manifest declares, as read by ArrayUtils2.readManifestInfo: each service as a
 * pair of its class name (key) and the permission that guards it (value).
 */
public final class ResolveConfig {
    /**
     * Typed as Object, so readers must check or cast each entry, e.g. to NamePair.
     */
    public final List<Object> extras = new ArrayList<>();

    public static final class NamePair {
        public final String key;
        public final String value;

        public NamePair(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
