package unnamed;

import java.util.List;

/**
 * Runs the given action when a permission request returns, granted or denied; kind names the
 * caller (0: the background-run screen's battery request).
 */
public final class PermissionResultCallback implements PermissionCallback {
    public final int kind;
    private final Runnable action;

    public PermissionResultCallback(int kind, Runnable action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onGranted(boolean allGranted) {
        action.run();
    }

    @Override
    public void onDenied(List<String> list, boolean doNotAskAgain) {
        action.run();
    }
}
