package unnamed;

import java.util.List;

/**
 * Told how a permission request ended: granted (z: every permission asked for), or denied (z: the
 * system will not ask again).
 */
public interface PermissionCallback {
    /**
     * For a partial grant, onGranted(false) comes first, then onDenied with the rest.
     */
    void onGranted(boolean z);

    /**
     * Empty by default, so a caller that only cares about grants need not implement it.
     */
    default void onDenied(List<String> list, boolean z) {
    }
}
