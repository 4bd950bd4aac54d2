/*
 * Runs one list-based task chosen by kind. Kind 0 has AppWidgetCenter delete stale widget
 * directories against the list; any other kind submits the list to the sync helper's source along
 * with a SwitchRunnable of kind 8 that wraps the helper.
 */
package unnamed;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.ArrayList;
import java.util.List;

public final class ListTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final List list;

    public ListTaskRunnable(List ls, int i, Object ob) {
        this.kind = i;
        this.target = ob;
        this.list = ls;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                AppWidgetCenter.deleteStaleWidgetDirs((AppWidgetCenter) target, list);
                break;
            default:
                ListSyncHelper sync = (ListSyncHelper) target;
                // list must be an ArrayList here, or the cast throws.
                ListSyncHelper.submitList(sync.source, (ArrayList) list, new SwitchRunnable(8, sync));
                break;
        }
    }
}
