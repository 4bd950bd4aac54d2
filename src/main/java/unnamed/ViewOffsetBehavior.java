/*
 * Coordinator-layout behavior that lays a child out and then applies offsets through a
 * ViewOffsetHelper created on the first layout. After each layout the helper records the child's
 * new top and left and calls updateOffsets. A nonzero pendingOffset is applied once on the next
 * layout, then cleared.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public ViewOffsetHelper offsetHelper;

    public int pendingOffset = 0;

    public ViewOffsetBehavior() {
        super();
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // First let lay the child out
        layoutChild(parent, child, layoutDirection);

        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(child);
        }
        // Now offset it if needed
        var helper = offsetHelper;
        View view = helper.view;
        // The freshly laid-out position becomes the helper's base, so offsets stay relative to it.
        helper.layoutTop = view.getTop();
        helper.layoutLeft = view.getLeft();
        offsetHelper.updateOffsets();

        // Clearing pendingOffset keeps later layouts from applying it again.
        if (pendingOffset != 0) {
            offsetHelper.setTopAndBottomOffset(pendingOffset);
            pendingOffset = 0;
        }

        return true;
    }

    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.ϯ(layoutDirection, child);
    }

    public final int getTopAndBottomOffset() {
        // Returns 0 before the first layout creates the helper.
        return offsetHelper != null ? offsetHelper.topAndBottomOffset : 0;
    }

    public int getOffset() {
        return getTopAndBottomOffset();
    }
}
