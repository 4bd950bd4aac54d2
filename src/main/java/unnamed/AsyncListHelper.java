package unnamed;

import android.util.SparseArray;

import java.lang.reflect.Array;

/**
 * A list read in tiles through a data callback, in the shape of AsyncListUtil: the count comes from
 * refreshData, and a tile is filled the first time one of its rows is asked for. Tiles are kept
 * until the next refresh.
 */
public class AsyncListHelper<T> {

    public abstract static class DataCallback<T> {
        public abstract void fillData(T[] data, int startPosition, int itemCount);

        public abstract int refreshData();
    }

    public abstract static class ViewCallback {
        public abstract void onDataRefresh();

        public abstract void onItemLoaded(int position);

        public abstract void getItemRangeInto(int[] outRange);
    }

    public final Class<T> klass;
    public final int tileSize;
    public final DataCallback<T> dataCallback;
    public final ViewCallback viewCallback;
    /** Filled tiles by their first position. */
    public final SparseArray<T[]> tileList = new SparseArray<>();
    /**
     * Incremented before each refresh request, so every refresh gets a new number, starting at 1
     * in the constructor.
     */
    public int requestedGeneration;
    private int itemCount;

    public final BackgroundProxy backgroundProxy = new BackgroundProxy();

    public final class BackgroundProxy {
        /**
         * The count is read before the tiles are cleared, and the view is told last, so it sees
         * the new count and tiles refill on demand.
         */
        public void refresh(int generation) {
            itemCount = dataCallback.refreshData();
            tileList.clear();
            viewCallback.onDataRefresh();
        }
    }

    public AsyncListHelper(Class<T> klass, int tileSize, DataCallback<T> dataCallback, ViewCallback viewCallback) {
        this.klass = klass;
        this.tileSize = tileSize;
        this.dataCallback = dataCallback;
        this.viewCallback = viewCallback;
        // The first refresh runs here, on the constructing thread, so getItemCount is set once
        // construction returns.
        backgroundProxy.refresh(++requestedGeneration);
    }

    public int getItemCount() {
        return itemCount;
    }

    @SuppressWarnings("unchecked")
    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing. With a count of 0, every position
        // does.
        if (position < 0 || position >= itemCount) {
            return null;
        }
        // tileSize must be above 0. For example, with tileSize 10, position 23 starts its tile at
        // 20.
        int start = position - position % tileSize;
        T[] tile = tileList.get(start);
        if (tile == null) {
            // The last tile may be short: with 25 items, the tile at 20 holds 5.
            int count = Math.min(tileSize, itemCount - start);
            // The array is built with klass, so fillData gets an array of the element type itself.
            tile = (T[]) Array.newInstance(klass, count);
            dataCallback.fillData(tile, start, count);
            tileList.put(start, tile);
        }
        return tile[position - start];
    }

    /** Rows are filled when they are asked for, so a new visible range needs nothing more. */
    public void onRangeChanged() {
    }
}
