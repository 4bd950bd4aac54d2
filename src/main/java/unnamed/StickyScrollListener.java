/*
 * On every scroll callback, whatever its direction or distance, asks the header layout to refresh
 * its sticky header with false, but only while its sticky flag is set.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.view.DiscoverStickyHeaderLayout;

public final class StickyScrollListener extends RecyclerView.OnScrollListener {
    public final DiscoverStickyHeaderLayout header;
    public StickyScrollListener(DiscoverStickyHeaderLayout header) {
        this.header = header;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (header.sticky) {
            header.updateStickyHeader(false);
        }
    }
}
