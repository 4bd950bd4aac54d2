/*
 * Sets only the right offset of each item, so the gap lies between neighbours side by side.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves the given gap (px) after every item but the last. */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With three items, positions 0 and 1 get the gap and 2 gets none. A view being removed
        // reports NO_POSITION (-1), which also gets it.
        if (adapter != null && position < adapter.getItemCount() - 1) {
            outRect.right = spacing;
        }
    }
}
