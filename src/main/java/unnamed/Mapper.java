package unnamed;

import android.view.View;

/** Told when a list item is tapped. */
public interface Mapper<T> {
    /**
     * position is the item's index in the adapter that shows it.
     */
    void onItemClick(T item, View view, int position);
}
