/*
 * Permission callback that runs its stored Runnable only when allGranted is true; a partial grant
 * does nothing.
 */
package unnamed;

public final class RunOnGranted implements PermissionCallback {
    public final Runnable runnable;

    public RunOnGranted(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onGranted(boolean allGranted) {
        if (allGranted) {
            this.runnable.run();
        }
    }
}
