package unnamed;

import android.view.IRotationWatcher;

import com.dalsatec.core.BaseApplication;

/**
 * The watcher RotationManager hands to RaccoonComm.listenerDevicesRotation; each change is passed
 * on to the main thread, where DispatchRunnable stores it and tells the manager's listeners.
 */
public final class RotationListener extends IRotationWatcher.Stub {
    public final RotationManager manager;

    public RotationListener(RotationManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onRotationChanged(int rotation) {
        // Binder callbacks arrive off the main thread, so the change is posted there before any
        // listener sees it.
        BaseApplication.postMain(new DispatchRunnable(rotation, 1, this));
    }
}
