package unnamed;

import android.view.View;

/** Told when a list item is long-pressed. */
public interface ConfirmCallback<T> {
    void onItemLongClick(T item, View view, int position);
}
