/*
 * Connects a LinearLayoutManager and a RecyclerView to the AsyncListHelper view callback. It
 * reports the visible position range and turns whole refreshes and single item loads into adapter
 * change notifications.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerDataObserver extends AsyncListHelper.ViewCallback {
    public final LinearLayoutManager layoutManager;
    public final RecyclerView recyclerView;

    public RecyclerDataObserver(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        super();
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }

    @Override
    public void getItemRangeInto(int[] range) {
        // Fills the two-slot array with the first and last visible positions; when no child is
        // laid out, both are RecyclerView.NO_POSITION.
        range[0] = this.layoutManager.findFirstVisibleItemPosition();
        range[1] = this.layoutManager.findLastVisibleItemPosition();
    }

    @Override
    public void onDataRefresh() {
        this.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onItemLoaded(int position) {
        this.recyclerView.getAdapter().notifyItemChanged(position);
    }

}
