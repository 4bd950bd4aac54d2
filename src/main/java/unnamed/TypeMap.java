/*
 * Immutable map from Class keys to values, built from a builder's entries. Copying them into a new
 * HashMap keeps later builder changes out of a built TypeMap, and the unmodifiable wrapper rejects
 * writes.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TypeMap {
    public final Map<Class<?>, Object> map;

    public TypeMap(TypeMapBuilder builder) {
        this.map = Collections.unmodifiableMap(new HashMap<>(builder.entries));
    }

    public static final class TypeMapBuilder {
        public final HashMap entries;

        public TypeMapBuilder() {
            this.entries = new HashMap();
        }
    }
}
