/*
 * Sends the whole-set, range-changed, inserted and removed notices alike to scheduleStickyUpdate,
 * ignoring which positions changed. Changes with a payload reach onItemRangeChanged through
 * RecyclerView's default. Moves are not overridden, so they schedule nothing.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.view.DiscoverStickyHeaderLayout;

/**
 * Any change of the list's data rebinds the sticky header once the adapter has settled.
 */
public final class StickyDataObserver extends RecyclerView.AdapterDataObserver {
    public final DiscoverStickyHeaderLayout layout;

    public StickyDataObserver(DiscoverStickyHeaderLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onChanged() {
        DiscoverStickyHeaderLayout.scheduleStickyUpdate(layout);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        DiscoverStickyHeaderLayout.scheduleStickyUpdate(layout);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        DiscoverStickyHeaderLayout.scheduleStickyUpdate(layout);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        DiscoverStickyHeaderLayout.scheduleStickyUpdate(layout);
    }
}
