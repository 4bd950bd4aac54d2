/*
 * Static one-line forwarders to three ViewGroup methods; RequiresApi means callers must be on API
 * 21 or later.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * 兼容 Android L (API:{@code 21}) 的 {@link ViewGroup} 的方法调用
 */
@RequiresApi(21)
public final class ViewGroupApi21 {
    public static int getNestedScrollAxes(@NonNull ViewGroup viewGroup) {
        return viewGroup.getNestedScrollAxes();
    }

    public static boolean isTransitionGroup(@NonNull ViewGroup viewGroup) {
        return viewGroup.isTransitionGroup();
    }

    /**
     * Passing true makes the group move as a single unit in activity transitions.
     */
    public static void setTransitionGroup(@NonNull ViewGroup viewGroup, boolean isTransitionGroup) {
        viewGroup.setTransitionGroup(isTransitionGroup);
    }
}
