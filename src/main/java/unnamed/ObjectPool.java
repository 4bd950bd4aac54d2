/*
 * Pool base that keeps recycled items in a deque capped at 20.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class ObjectPool<T extends BaseItem> {

    public final ArrayDeque pool;

    public ObjectPool() {
        this.pool = new ArrayDeque<>(20);
    }

    // keeps at most 20 instances for reuse
    public final void recycle(T t) {
        ArrayDeque d = this.pool;
        // The 21st and every later recycled item is dropped, not queued.
        if (d.size() < 20) {
            d.offer(t);
        }
    }
}
