/*
 * Refreshes the battery state on demand: run fetches the current sticky ACTION_BATTERY_CHANGED
 * intent through ReceiverRegistrar, passing no receiver, and hands it to
 * BatteryMonitor.updateBatteryInfo with false.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;

/**
 * Rereads the sticky battery broadcast into the monitor's BatteryInfo, without telling observers.
 */
public final class BatteryRefreshTask implements Runnable {
    public final int kind;
    public final BatteryMonitor monitor;

    public BatteryRefreshTask(int kind, BatteryMonitor monitor) {
        this.kind = kind;
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        Intent intent = ReceiverRegistrar.registerReceiver(AppContextHolder.getContext(), null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // With no sticky battery intent, the monitor keeps its old values.
        if (intent != null) monitor.updateBatteryInfo(intent, false);
    }
}
