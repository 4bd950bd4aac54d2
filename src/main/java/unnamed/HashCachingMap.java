/*
 * An array map that caches its hashCode and clears the cache in every mutator it overrides, so the
 * next hashCode call recomputes it.
 */
package unnamed;

public final class HashCachingMap<K, V> extends BaseArrayMap<K, V> {
    // cached hash code, 0 when it has to be computed again
    public int hashCache;

    @Override
    public final void clear() {
        this.hashCache = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // A real hash of 0 looks the same as an empty cache, so such a map recomputes its hash on
        // every call.
        if (this.hashCache == 0) {
            hashCode = super.hashCode();
            this.hashCache = hashCode;
        }
        return this.hashCache;
    }

    @Override
    public final V put(K k, V v) {
        this.hashCache = 0;
        return super.put(k, v);
    }

    @Override
    public final void putAll(IndexedMap<? extends K, ? extends V> indexedMap) {
        this.hashCache = 0;
        super.putAll(indexedMap);
    }

    @Override
    public final V removeAt(int i) {
        this.hashCache = 0;
        return super.removeAt(i);
    }

    @Override
    public final V setValueAt(int i, V v) {
        this.hashCache = 0;
        return super.setValueAt(i, v);
    }
}
