/*
 * Declares the nested-scroll hooks: a start query, acceptance, a pre-scroll with a consumed array,
 * a scroll with consumed and unconsumed deltas, and a stop, each carrying an input type.
 */
package unnamed;

import android.view.View;

public interface NestedScrollingCallback {
    boolean onStartNestedScroll(View child, View target, int axes, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    void onStopNestedScroll(int type, View target);
}
