package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A small least-recently-used cache of key/value pairs. An entry pushed out by a newer one is
 * handed to the eviction listener, unless its value was cleared first (taken out of the cache for
 * other use).
 */
public final class WidgetCache<K, V> {
    public static final int DEFAULT_MAX_SIZE = 5;

    public interface EvictionListener<K, V> {
        void onEvicted(K key, V value);
    }

    public static final class Entry<K, V> {
        public final K key;
        public Pair2<K, V> value;

        public Entry(K key, Pair2<K, V> value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * With access order on, get and put move an entry to the end, so the first entry is the least
     * recently used.
     */
    public final LinkedHashMap<K, Entry<K, V>> map = new LinkedHashMap<>(16, 0.75f, true);
    public EvictionListener<K, V> evictionListener;
    private final int maxSize;

    public WidgetCache() {
        this(DEFAULT_MAX_SIZE);
    }

    public WidgetCache(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Pair2<K, V> get(K key) {
        Entry<K, V> entry = map.get(key);
        return entry == null ? null : entry.value;
    }

    public void put(Pair2<K, V> pair) {
        Entry<K, V> evicted = null;
        synchronized (this) {
            // A key already present is replaced and moved to the end without growing the map, so
            // nothing is evicted.
            map.put(pair.first, new Entry<>(pair.first, pair));
            if (map.size() > maxSize) {
                Iterator<Map.Entry<K, Entry<K, V>>> iterator = map.entrySet().iterator();
                // A put adds at most one entry, so dropping one keeps the size at maxSize.
                evicted = iterator.next().getValue();
                iterator.remove();
            }
        }
        // The listener runs outside the lock, so a slow listener does not hold up other callers.
        if (evicted != null && evicted.value != null && evictionListener != null) {
            evictionListener.onEvicted(evicted.key, evicted.value.second);
        }
    }
}
