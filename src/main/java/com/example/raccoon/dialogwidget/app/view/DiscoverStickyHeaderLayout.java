/*
 * A FrameLayout that takes a single RecyclerView child and overlays a container showing the header
 * of the group at the top of the list. Adding the RecyclerView attaches a StickyScrollListener and
 * creates the overlay container. updateStickyHeader asks the GroupedAdapter which group is first
 * visible and binds that group's header into the overlay. It reuses holders by view type through
 * recycledHolders, and registers a StickyDataObserver once. The overlay is then shifted up as the
 * next group's header reaches it. setSticky shows or hides the overlay.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;

import unnamed.Logger;
import unnamed.StickyScrollListener;
import unnamed.GroupedAdapter;
import unnamed.StickyUpdateTask;
import unnamed.StickyDataObserver;
import unnamed.StickyResizeTask;

public class DiscoverStickyHeaderLayout extends FrameLayout {
    public static final int NO_VALUE = 0;
    public RecyclerView recyclerView;
    public FrameLayout stickyContainer;
    /**
     * Holders taken out of the overlay, keyed by view type. A later header of the same type reuses
     * one instead of asking the adapter to create it. There is one slot per type, so a newer
     * holder replaces an older one.
     */
    public final SparseArray<RecyclerView.ViewHolder> recycledHolders = new SparseArray();
    /**
     * -1 means no header is shown. updateStickyHeader compares against this value to skip
     * rebinding while the top group stays the same.
     */
    public int stickyGroupPosition = -1;
    public boolean sticky = true;
    /**
     * Guards the StickyDataObserver so it is registered once, on the first updateStickyHeader call
     * that finds a GroupedAdapter.
     */
    public boolean observerRegistered = false;
    public Context modifyContext;

    public DiscoverStickyHeaderLayout(Context context) {
        super(context);
    }

    public DiscoverStickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverStickyHeaderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Any second child or any non-RecyclerView is logged and dropped rather than throwing. The
        // overlay itself goes through super.addView, so it bypasses this check.
        if (getChildCount() > 0 || !(child instanceof RecyclerView)) {
            Logger.warn("DiscoverStickyHeaderLayout", "StickyHeaderLayout can host only one direct child-- > RecyclerView");
            return;
        }

        super.addView(child, index, params);
        recyclerView = (RecyclerView) child;
        recyclerView.addOnScrollListener(new StickyScrollListener(this));
        stickyContainer = new FrameLayout(getContext());
        LayoutParams flp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        stickyContainer.setLayoutParams(flp);
        // Index 1 puts the overlay after the RecyclerView at index 0, so it draws on top of the
        // list.
        super.addView(stickyContainer, 1, flp);
    }

    @Override
    public final int computeVerticalScrollOffset() {
        if (recyclerView != null) {
            recyclerView.computeVerticalScrollOffset();
        }

        return super.computeVerticalScrollOffset();
    }

    @Override
    public final int computeVerticalScrollExtent() {
        if (recyclerView != null) {
            recyclerView.computeVerticalScrollExtent();
        }

        return super.computeVerticalScrollExtent();
    }

    @Override
    public final int computeVerticalScrollRange() {
        if (recyclerView != null) {
            recyclerView.computeVerticalScrollRange();
        }

        return super.computeVerticalScrollRange();
    }

    @Override
    public final void scrollBy(int x, int y) {
        if (recyclerView != null) {
            // Once a RecyclerView is hosted, scrolling is forwarded to it instead of moving this
            // frame.
            recyclerView.scrollBy(x, y);
        } else {
            super.scrollBy(x, y);
        }

    }

    @Override
    public final void scrollTo(int x, int y) {
        if (recyclerView != null) {
            recyclerView.scrollTo(x, y);
        } else {
            super.scrollTo(x, y);
        }

    }

    public void setModifyContext(Context modifyContext) {
        this.modifyContext = modifyContext;
    }

    public void setSticky(final boolean sticky) {
        // Does nothing when the value is unchanged. Before a RecyclerView is added, only the flag
        // changes.
        if (this.sticky != sticky) {
            this.sticky = sticky;
            if (stickyContainer != null) {
                if (sticky) {
                    stickyContainer.setVisibility(View.VISIBLE);
                    // Disabling went through recycleStickyView, which reset stickyGroupPosition to
                    // -1. Any real group now differs from that, so the header is rebound even
                    // without force.
                    updateStickyHeader(false);
                } else {
                    recycleStickyView();
                    stickyContainer.setVisibility(View.GONE);
                }
            }

        }
    }

    public void setOnStickyChangedListener(StickyHeaderLayout.OnStickyChangedListener listener) {
    }

    /**
     * Requires stickyContainer, which exists only after a RecyclerView has been added. The removed
     * header's holder goes into recycledHolders under its view type.
     */
    public final void recycleStickyView() {
        stickyGroupPosition = -1;
        if (stickyContainer.getChildCount() > 0) {
            View view = stickyContainer.getChildAt(0);
            // Tags -101 and -102 hold the view type and the holder. updateStickyHeader sets them
            // when it creates a holder.
            int viewType = (int) view.getTag(-101);
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) view.getTag(-102);
            recycledHolders.put(viewType, holder);
            stickyContainer.removeAllViews();
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The StickyResizeTask is posted, so it runs after the current size-change callback
        // returns.
        post(new StickyResizeTask(w, 0, this));
    }

    /**
     * Returns RecyclerView.NO_POSITION when there is no layout manager or one of another kind.
     * GridLayoutManager is tested before its superclass LinearLayoutManager. In the staggered
     * case, the smallest position across spans wins: spans reporting {4, 2, 5} give 2.
     */
    private int getFirstVisibleItem() {
        int firstVisibleItem = RecyclerView.NO_POSITION;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager != null) {
            if (manager instanceof GridLayoutManager) {
                firstVisibleItem = ((GridLayoutManager) manager).findFirstVisibleItemPosition();
            } else if (manager instanceof LinearLayoutManager) {
                firstVisibleItem = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            } else if (manager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) manager;
                int[] positions = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findFirstVisibleItemPositions(positions);
                firstVisibleItem = positions[0];

                for (int position : positions) {
                    if (position < firstVisibleItem)
                        firstVisibleItem = position;
                }
            }
        }

        return firstVisibleItem;
    }

    public static void scheduleStickyUpdate(DiscoverStickyHeaderLayout dshl) {
        // Posts a StickyUpdateTask on the given layout after a 64 ms delay.
        dshl.postDelayed(new StickyUpdateTask(1, dshl), 64L);
    }

    /**
     * Requires recyclerView to be set, and does nothing unless its adapter is a GroupedAdapter.
     * force rebinds the header even when the top group has not changed, for example after the data
     * changes.
     */
    public final void updateStickyHeader(boolean force) {
        RecyclerView.Adapter recyclerAdapter = recyclerView.getAdapter();
        if (recyclerAdapter instanceof GroupedAdapter) {
            GroupedAdapter adapter = (GroupedAdapter) recyclerAdapter;
            if (!observerRegistered) {
                observerRegistered = true;
                adapter.registerAdapterDataObserver(new StickyDataObserver(this));
            }

            int firstVisibleItem = getFirstVisibleItem();
            // Maps the first visible adapter position to the index of the group it belongs to.
            int num = adapter.getGroupPositionForPosition(firstVisibleItem);
            if (force || stickyGroupPosition != num) {
                stickyGroupPosition = num;
                int pos = adapter.getPositionForGroupHeader(num);
                if (pos != RecyclerView.NO_POSITION) {
                    RecyclerView.ViewHolder viewHolder = null;
                    int viewType = adapter.getItemViewType(pos);
                    boolean attached = false;
                    // If the overlay already holds a header of the same view type, its holder is
                    // rebound in place. Otherwise it is moved to the cache first.
                    if (stickyContainer.getChildCount() > 0) {
                        View view = stickyContainer.getChildAt(0);
                        int tag = (int) view.getTag(-101);
                        if (tag == viewType) {
                            viewHolder = (RecyclerView.ViewHolder) view.getTag(-102);
                            attached = viewHolder != null;
                        } else {
                            recycleStickyView();
                        }
                    }

                    // Holder lookup order: the one already attached, then a cached one of this
                    // type, then a new one from the adapter. The new one is tagged so it can be
                    // recycled later.
                    if (viewHolder == null) {
                        viewHolder = recycledHolders.get(viewType);
                    }

                    if (viewHolder == null) {
                        viewHolder = adapter.onCreateViewHolder(stickyContainer, viewType);
                        viewHolder.itemView.setTag(-101, viewType);
                        viewHolder.itemView.setTag(-102, viewHolder);
                    }

                    adapter.onBindViewHolder(viewHolder, pos);
                    // Only a holder that is not already in the overlay is added, so the overlay
                    // keeps at most one child.
                    if (!attached) {
                        this.stickyContainer.addView(viewHolder.itemView);
                    }
                } else {
                    recycleStickyView();
                }
            }

            // At scroll offset 0 the list is at its very top and no overlay is shown. Recycling
            // also resets stickyGroupPosition, so the next scroll rebinds.
            if (recyclerView.computeVerticalScrollOffset() == 0) {
                recycleStickyView();
            }

            float f = 0.0F;
            // A header added during this call may not have a height yet. Requesting layout gives
            // the translation below a real height on a later update.
            if (stickyContainer.getChildCount() > 0 && stickyContainer.getHeight() == 0) {
                stickyContainer.requestLayout();
            }

            // Push-up effect: nextIndex assumes child indexes follow adapter positions from the
            // first visible item. Example: overlay height 100 and next header at y 60 give f =
            // −40, moving the overlay 40 px up. A header at y 150 gives 50, which is clamped to 0.
            int nextPos = adapter.getPositionForGroupHeader(num + 1);
            if (nextPos != -1) {
                int nextIndex = nextPos - firstVisibleItem;
                if (recyclerView.getChildCount() > nextIndex) {
                    f = recyclerView.getChildAt(nextIndex).getY() - stickyContainer.getHeight();
                    if (f >= 0.0F) {
                        f = 0.0F;
                    }
                }
            }

            this.stickyContainer.setTranslationY(f);
        }
    }
}
