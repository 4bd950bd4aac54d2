package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.IRotationWatcher;

/**
 * The watcher RotationManager hands to RaccoonComm.listenerDevicesRotation; each change is passed
 * on to the main thread, where DispatchRunnable stores it and tells the manager's listeners.
 */
public final class RotationListener extends IRotationWatcher.Stub {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final RotationManager manager;

    public RotationListener(RotationManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onRotationChanged(int rotation) {
        mainHandler.post(new DispatchRunnable(rotation, 1, this));
    }
}
