/*
 * Keeps up to 256 released instances in a fixed array and drops any release beyond that.
 */
package unnamed;

public final class ObjectPool2<T> {
    public final Object[] items = new Object[256];
    public int size;

    public final void release(androidx.constraintlayout.core.u371 instance) {
        if (size < items.length) {
            items[size++] = instance;
        }
    }
}
