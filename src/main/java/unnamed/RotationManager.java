/*
 * Singleton that, in setup, registers a RotationListener with the native RaccoonComm layer and
 * keeps the initial rotation it returns. It also holds the listener list that DispatchRunnable
 * notifies on later changes.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.jalnezo.jni.RaccoonComm;

import java.util.ArrayList;

public final class RotationManager extends HookBase {
    public static final RotationManager INSTANCE = new RotationManager();
    public int rotation = 0;
    public final ArrayList listeners = new ArrayList();

    @Override
    public final void setup() {
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        try {
            this.rotation = RaccoonComm.listenerDevicesRotation(new RotationListener(this));
            Logger.log(Log.DEBUG, "RotationManager", "init rotation=" + this.rotation);
        } catch (Throwable th) {
            th.printStackTrace();
            Logger.error(th.getMessage());
        }
        Logger.debug("init time=" + (SystemClock.elapsedRealtime() - jElapsedRealtime));
    }
}
