/*
 * Does nothing while the layout is not sticky; otherwise kind 1 forces the rebind and any other
 * kind, such as 0, asks for an unforced one.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.view.DiscoverStickyHeaderLayout;

/**
 * Rebinds the sticky header, forced when kind is 1.
 */
public final class StickyUpdateTask implements Runnable {
    public final int kind;
    public final DiscoverStickyHeaderLayout layout;

    public StickyUpdateTask(int kind, DiscoverStickyHeaderLayout layout) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void run() {
        if (layout.sticky) {
            layout.updateStickyHeader(kind == 1);
        }
    }
}
