package unnamed;

import java.util.LinkedHashSet;

/**
 * An ordered set of strings, so people named twice in a notification are added once.
 */
public final class MergedStringList<E> extends LinkedHashSet<E> {
    /**
     * capacity only sizes the initial table; the set grows past it, and an element added twice
     * keeps its first place.
     */
    public MergedStringList(int capacity) {
        super(capacity);
    }
}
