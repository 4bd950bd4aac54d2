/*
 * Implements the Set and Collection contracts for the keys, values and entries of a
 * position-addressed map whose storage a subclass supplies through the abstract methods. Views and
 * iterators read by position through elementAt, where the second argument 0 selects the key and 1
 * the value. They write through put, removeAt, setValueAt and clear2, except the bulk key
 * operations, which work on the Map returned by toMap(). After removeAt, the iterators and the
 * value loops step their index back, so they rely on the entries after a removed position moving
 * down by one.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class MapCollections<K, V> {
    /**
     * This class never assigns these three fields; it only declares them.
     */
    public ValuesView values;
    public KeySetView keySet;
    public EntrySetView entrySet;

    /**
     * Equal means same size and this set contains every member of the other. So {a, b} against {a,
     * c} passes the size test and fails containsAll. A NullPointerException or ClassCastException
     * thrown by containsAll is read as not equal.
     */
    public static <T> boolean setEquals(Set<T> set, Object object) {
        if (set == object) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set<?> other = (Set<?>) object;
        try {
            return set.size() == other.size() && set.containsAll(other);
        } catch (NullPointerException ignored) {
            return false;
        } catch (ClassCastException ignored) {
            return false;
        }
    }

    /**
     * Walks the key set of the given map and removes each key that retain does not contain. It
     * reports a change by comparing sizes before and after, so removing any key returns true.
     */
    public static <K, V> boolean retainKeys(Map<K, V> collection, Collection<?> retain) {
        int oldSize = collection.size();
        Iterator<K> iterator = collection.keySet().iterator();
        while (iterator.hasNext()) {
            if (!retain.contains(iterator.next())) {
                iterator.remove();
            }
        }
        return oldSize != collection.size();
    }

    public abstract int size2();

    /**
     * Callers pass 0 to read the key at position i and 1 to read the value.
     */
    public abstract Object elementAt(int i, int at);

    /**
     * Callers treat a negative result as key absent and any other value as a valid position.
     */
    public abstract int indexOfKey(Object key);

    public abstract int indexOfValue(Object key);

    public abstract void put(K i, V at);

    public abstract void removeAt(int i);

    public abstract Map<K, V> toMap();

    public abstract V setValueAt(int i, V at);

    public abstract void clear2();

    /**
     * Follows the Collection.toArray(T[]) contract. A too-small array is replaced by a new one of
     * the same component type and exactly size2() slots. With a 5-slot array and 3 entries, slots
     * 0 to 2 are filled, slot 3 is set to null to mark the end, and slot 4 is left as it was.
     */
    public final <T> T[] toArray2(T[] array, int offset) {
        int size = size2();
        if (array.length < size) {
            //noinspection unchecked
            array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = (T) elementAt(i, offset);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    /**
     * limit is read once at construction and then kept in step with this iterator's own removals.
     * After next() on a 3-entry store, cursor is 1; remove() sets cursor to 0 and limit to 2, so
     * the entry now at position 0 is returned next.
     */
    public final class ArrayIterator<T> implements Iterator<T> {
        public final int offset;
        public int cursor;
        public int limit;
        /**
         * Set by next() and cleared by remove(), so each next() allows at most one remove().
         */
        public boolean canRemove = false;

        public ArrayIterator(int offset) {
            this.offset = offset;
            this.limit = size2();
        }

        @Override
        public final boolean hasNext() {
            return cursor < limit;
        }

        @Override
        public final T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }

            // noinspection unchecked
            Object obj = elementAt(cursor, offset);
            cursor++;
            canRemove = true;
            return (T) obj;
        }

        @Override
        public final void remove() {
            if (!canRemove) throw new IllegalStateException();
            cursor--;
            limit--;
            canRemove = false;
            removeAt(cursor);
        }
    }

    /**
     * Entry view whose add, remove, removeAll, retainAll and both toArray forms throw
     * UnsupportedOperationException. Iteration hands out one reusable EntryIterator rather than
     * separate entry objects.
     */
    public final class EntrySetView implements Set<Map.Entry<K, V>> {

        @Override
        public final Object[] toArray() {
            throw new UnsupportedOperationException();
        }

        @Override
        public final Object[] toArray(Object[] array) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final boolean add(Map.Entry<K, V> entry) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final boolean addAll(Collection<? extends Map.Entry<K, V>> collection) {
            // Change is judged by count alone. An addAll that only replaces values for keys
            // already present returns false.
            int oldCount = size2();

            for (Map.Entry<K, V> entry : collection) {
                put(entry.getKey(), entry.getValue());
            }

            return oldCount != size2();
        }

        @Override
        public final void clear() {
            clear2();
        }

        @Override
        public final boolean contains(Object entry) {
            if (entry instanceof Map.Entry) {
                Map.Entry<?, ?> other = (Map.Entry<?, ?>) entry;
                // Finds the slot by key first, then compares the stored value null-safely, so an
                // entry with a matching key and a different value is not contained.
                int n = indexOfKey(other.getKey());
                if (n < 0) {
                    return false;
                }

                Object ov = elementAt(n, 1);
                Object ov2 = other.getValue();
                return ov == ov2 || (ov != null && ov.equals(ov2));
            }
            return false;
        }

        @Override
        public final boolean containsAll(Collection<?> collection) {
            for (Object o : collection) {
                if (!contains(o)) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public final boolean equals(Object object) {
            return setEquals(this, object);
        }

        @Override
        public final int hashCode() {
            // Sums key hash XOR value hash over all positions, with null counted as 0, which
            // matches the hash that Map.Entry and Set define for an entry set.
            int hash = 0;

            for (int i = size2() - 1; i >= 0; i--) {
                Object key = elementAt(i, 0);
                Object value = elementAt(i, 1);
                hash += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
            }

            return hash;
        }

        @Override
        public final boolean isEmpty() {
            return size2() == 0;
        }

        @Override
        public final Iterator<Map.Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        @Override
        public final boolean remove(Object object) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final boolean removeAll(Collection<?> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final boolean retainAll(Collection<?> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final int size() {
            return size2();
        }
    }

    /**
     * The iterator is also the Map.Entry it returns. Each next() returns this object moved to the
     * next position, so an entry taken earlier shows the current position, and after remove()
     * every entry accessor throws until next() is called again.
     */
    public final class EntryIterator implements Iterator<Map.Entry<K, V>>, Map.Entry<K, V> {
        public int index = -1;
        /**
         * end is the last position present at construction. With 3 entries it is 2, and index runs
         * -1, 0, 1, 2.
         */
        public int end = size2() - 1;
        public boolean valid = false;

        @Override
        public final boolean equals(Object object) {
            if (valid) {
                if (!(object instanceof Map.Entry)) {
                    return false;
                }

                Map.Entry<?, ?> other = (Map.Entry<?, ?>) object;
                Object key = other.getKey();
                Object myKey = elementAt(index, 0);
                if (key != myKey && (key == null || !key.equals(myKey))) {
                    return false;
                }

                Object value = other.getValue();
                Object myValue = elementAt(index, 1);
                return value == myValue || (value != null && value.equals(myValue));
            } else {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry objects");
            }
        }

        @Override
        public final K getKey() {
            if (valid) {
                return (K) elementAt(index, 0);
            } else {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry objects");
            }
        }

        @Override
        public final V getValue() {
            if (valid) {
                return (V) elementAt(index, 1);
            } else {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry objects");
            }
        }

        @Override
        public final boolean hasNext() {
            return index < end;
        }

        @Override
        public final int hashCode() {
            if (valid) {
                Object key = elementAt(index, 0);
                Object value = elementAt(index, 1);
                return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
            } else {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry objects");
            }
        }

        @Override
        public final Map.Entry<K, V> next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            index++;
            valid = true;
            // Returning this rather than a new object is why a caller cannot keep an entry after
            // advancing.
            return this;
        }

        @Override
        public final void remove() {
            if (!valid) {
                throw new IllegalStateException();
            }
            removeAt(index);
            // Stepping index and end back by one keeps the next call to next() on the entry that
            // moved into the removed slot, and keeps the end from running past the smaller store.
            index--;
            end--;
            valid = false;
        }

        @Override
        public final V setValue(V object) {
            if (valid) {
                return setValueAt(index, object);
            } else {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry objects");
            }
        }

        @Override
        public final String toString() {
            // Goes through getKey, so it throws IllegalStateException when no entry is current.
            return getKey() + "=" + getValue();
        }
    }

    /**
     * Key view whose add and addAll throw UnsupportedOperationException. contains and remove use
     * indexOfKey, while containsAll, removeAll and retainAll work on the Map from toMap().
     */
    public final class KeySetView implements Set<K> {

        @Override
        public final Object[] toArray() {
            int size = size2();
            Object[] result = new Object[size];
            for (int i = 0; i < size; i++) {
                result[i] = elementAt(i, 0);
            }
            return result;
        }

        @Override
        public final <T> T[] toArray(T[] array) {
            return toArray2(array, 0);
        }

        @Override
        public final boolean add(K object) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final boolean addAll(Collection<? extends K> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void clear() {
            clear2();
        }

        @Override
        public final boolean contains(Object object) {
            return indexOfKey(object) >= 0;
        }

        @Override
        public final boolean containsAll(Collection<?> collection) {
            Map<K, V> map = toMap();
            for (Object o : collection) {
                if (!map.containsKey(o)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final boolean equals(Object object) {
            return setEquals(this, object);
        }

        @Override
        public final int hashCode() {
            // Adds up the key hashes, with null counted as 0, as Set.hashCode requires, so it
            // agrees with equals through setEquals.
            int result = 0;
            for (int i = size2() - 1; i >= 0; i--) {
                Object obj = elementAt(i, 0);
                result += obj == null ? 0 : obj.hashCode();
            }
            return result;
        }

        @Override
        public final boolean isEmpty() {
            return size2() == 0;
        }

        @Override
        public final Iterator<K> iterator() {
            return new ArrayIterator<K>(0);
        }

        @Override
        public final boolean remove(Object object) {
            int index = indexOfKey(object);
            if (index >= 0) {
                removeAt(index);
                return true;
            }

            return false;
        }

        @Override
        public final boolean removeAll(Collection<?> collection) {
            // Both the removals and the size comparison that decides the result act on the map
            // returned by toMap().
            Map<K, V> map = toMap();
            int oldSize = map.size();
            for (Object obj : collection) {
                map.remove(obj);
            }

            return oldSize != map.size();
        }

        @Override
        public final boolean retainAll(Collection<?> collection) {
            return retainKeys(toMap(), collection);
        }

        @Override
        public final int size() {
            return size2();
        }
    }

    /**
     * Value view as a plain Collection. It does not override equals or hashCode, and add and
     * addAll throw UnsupportedOperationException.
     */
    public final class ValuesView implements Collection<V> {

        @Override
        public final boolean add(V object) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final boolean addAll(Collection<? extends V> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void clear() {
            clear2();
        }

        @Override
        public final boolean contains(Object object) {
            return indexOfValue(object) >= 0;
        }

        @Override
        public final boolean containsAll(Collection<?> collection) {
            for (Object o : collection) {
                if (!contains(o)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final boolean isEmpty() {
            return size2() == 0;
        }

        @Override
        public final Iterator<V> iterator() {
            return new ArrayIterator<V>(1);
        }

        @Override
        public final boolean remove(Object object) {
            // Removes the single entry at the position indexOfValue reports, even when other keys
            // hold an equal value.
            int index = indexOfValue(object);
            if (index >= 0) {
                removeAt(index);
                return true;
            }
            return false;
        }

        @Override
        public final boolean removeAll(Collection<?> collection) {
            // After a removal, i-- and then i++ leave i on the same slot so the shifted entry is
            // tested too. With values [x, y, y] and {y}: at i = 1 y is removed and size drops to
            // 2. i stays 1, the second y now there is removed, size becomes 1, and the loop ends.
            int size = size2();
            int i = 0;
            boolean changed = false;
            while (i < size) {
                if (collection.contains(elementAt(i, 1))) {
                    removeAt(i);
                    i--;
                    size--;
                    changed = true;
                }
                i++;
            }

            return changed;
        }

        @Override
        public final boolean retainAll(Collection<?> collection) {
            // Same step-back loop as removeAll, but it removes the values the collection does not
            // contain.
            int size = size2(),
                    i = 0;
            boolean changed = false;
            while(i < size) {
                if (!collection.contains(elementAt(i, 1))) {
                    removeAt(i);
                    i--;
                    size--;
                    changed = true;
                }

                i++;
            }

            return changed;
        }

        @Override
        public final int size() {
            return size2();
        }

        @Override
        public final Object[] toArray() {
            int size = size2();
            Object[] result = new Object[size];
            for (int i = 0; i < size; i++) {
                result[i] = elementAt(i, 1);
            }
            return result;
        }

        @Override
        public final <T> T[] toArray(T[] array) {
            return toArray2(array, 1);
        }
    }
}
