/*
 * Bundles a deferred call and its two arguments into one Runnable. kind picks the call: 0 notifies
 * a widget through AppWidgetCenter by the serial id in t1, and any other value runs the discover
 * scroll listener's update with the fragment in t1.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment$mRecyclerScrollListener$1;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

public final class DiscoverScrollRunnable implements Runnable {

    public final int kind;

    public final Object target, t1;

    public DiscoverScrollRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.t1 = obj2;
    }

    /** @noinspection SwitchIntDef*/
    @Override
    public void run() {
        // The casts are unchecked until run, so a target or t1 of the wrong type for its kind
        // fails here with ClassCastException, not at construction.
        switch (kind){
            case 0: {
                AppWidgetCenter.notifyWidgetBySerialId((AppWidgetCenter) target, (String) t1);
                break;
            }
            default: {
                DiscoverFragment$mRecyclerScrollListener$1.runScrollUpdate((DiscoverFragment$mRecyclerScrollListener$1) target, (DiscoverFragment) t1);
                break;
            }
        }
    }
}
