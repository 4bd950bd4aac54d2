/*
 * Applies a stored int to a stored target when run. Kind 0 passes it to a ValueDispatcher
 * receiver, and other kinds record it as RotationManager's rotation and notify that manager's
 * listeners.
 */
package unnamed;

import android.util.Log;
import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;


    /**
     * The arguments come in the order value, kind, target, which differs from the field order.
     */
    public DispatchRunnable(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    // kind 0 hands the value to a receiver; any other kind delivers a rotation change
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ValueDispatcher.Receiver) this.target).receive(this.value);
                break;
            default:
                RotationListener listener = (RotationListener) this.target;
                int i = this.value;
                Logger.log(Log.DEBUG, "RotationManager", "onRotationChanged = " + i);
                RotationManager manager = listener.manager;
                // Stored first so that each listener call, and any later reader, sees the new
                // rotation.
                manager.rotation = i;
                ArrayList arrayList = manager.listeners;
                // Size is read once, so listeners added during the loop are not called this time.
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    ((BatteryObserver) arrayList.get(i2)).call(manager.rotation);
                }
                break;
        }
    }
}
