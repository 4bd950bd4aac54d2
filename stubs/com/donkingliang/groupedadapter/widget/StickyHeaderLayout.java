package com.donkingliang.groupedadapter.widget;

/**
 * Stand-in for GroupedRecyclerViewAdapter's sticky header layout (com.donkingliang, not served):
 * only its listener, which DiscoverStickyHeaderLayout takes.
 */
public class StickyHeaderLayout {
    /**
     * The library's class is a FrameLayout. Here only its listener exists.
     */
    public interface OnStickyChangedListener {
        void onInVisible();

        void onVisible();
    }
}
