/*
 * Holds one process-wide concurrent map with untyped keys and values, shared through a static
 * field.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SharedCache {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap<>();
}
