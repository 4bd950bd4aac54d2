package unnamed;

import com.example.raccoon.dialogwidget.app.view.DiscoverStickyHeaderLayout;

/**
 * After the layout changes size, the sticky header is bound again for the new width.
 */
public final class StickyResizeTask implements Runnable {
    public final int width;
    public final int kind;
    public final DiscoverStickyHeaderLayout layout;

    public StickyResizeTask(int width, int kind, DiscoverStickyHeaderLayout layout) {
        this.width = width;
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // Skips when sticky is off or no list is attached. Otherwise it forces a rebind for the
        // new width.
        if (layout.sticky && layout.recyclerView != null) {
            layout.updateStickyHeader(true);
        }
    }
}
