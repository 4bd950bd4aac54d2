/*
 * Walks a list of permission groups, one group per run, and keeps its position in an
 * AtomicInteger. Each run advances the index and hands that group to ListSyncHelper.request with
 * itself as the follow-up; once the index passes the end, onFinish runs.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 逐组请求权限，全部请求完成后执行 onFinish
 */
public final class PermissionRequestRunnable implements Runnable {

    public final AtomicInteger index;
    public final ArrayList permissions;
    public final Activity activity;
    public final Runnable onFinish;


    public PermissionRequestRunnable(AtomicInteger index, ArrayList permissions, Activity activity, Runnable onFinish) {
        this.index = index;
        this.permissions = permissions;
        this.activity = activity;
        this.onFinish = onFinish;
    }


    @Override
    public void run() {

        // The index is incremented before it is read, so a starting value of -1 makes the first
        // run handle group 0. With three groups, the runs see 0, 1 and 2, and then 3 triggers
        // onFinish.
        this.index.incrementAndGet();

        if (this.index.get() < this.permissions.size()) {

            final List subs = (List) this.permissions.get(this.index.get());

            // 包含指定权限时延迟请求
            long delayed = 0;
            for (String permission : PermissionConfig.permissions) {

                if (subs.contains(permission)) {

                    // The 150 ms delay applies only on Tiramisu or later, and only when the group
                    // holds some entry of PermissionConfig.permissions; otherwise the request goes
                    // out at once.
                    if (BuildVersions.isAtLeastTiramisu()) {
                        delayed = 150L;
                        break;
                    }
                }
            }

            if (delayed == 0) {

                ListSyncHelper.request(this.activity, subs, this);
            }
            else {

                ArrayUtils2.mainHandler.postDelayed(
                        new DelayedTask(this, this.activity, subs, 0),
                        delayed
                );
            }
        }
        else {

            this.onFinish.run();
        }

    }
}
