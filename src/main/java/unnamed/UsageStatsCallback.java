package unnamed;

import android.util.Log;

/** Runs once usage access is granted. Kind 0: nothing more; the entry reads the state on its next style change. */
public final class UsageStatsCallback implements Runnable {
    public final int kind;

    public UsageStatsCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Logger.log(Log.DEBUG, "UsageStatsCallback", "usage access granted, kind=" + kind);
    }
}
