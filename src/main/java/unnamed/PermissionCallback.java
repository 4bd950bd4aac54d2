package unnamed;

import java.util.List;

/**
 * Told how a permission request ended: granted (allGranted: every permission asked for), or denied
 * (doNotAskAgain: the system will not ask again).
 */
public interface PermissionCallback {
    void onGranted(boolean allGranted);

    default void onDenied(List<String> list, boolean doNotAskAgain) {
    }
}
