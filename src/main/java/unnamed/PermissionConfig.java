/*
 * Holds a constant list of twelve permission names. PermissionUtils.isSpecial checks three of
 * these names with its own string literals rather than by reading this list.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Permissions that are granted on a settings page of their own rather than by the runtime dialog.
 */
public final class PermissionConfig {
    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> SPECIAL_PERMISSIONS = Arrays.asList(
            "android.permission.SCHEDULE_EXACT_ALARM",
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            "android.permission.REQUEST_INSTALL_PACKAGES",
            "android.permission.PICTURE_IN_PICTURE",
            "android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.WRITE_SETTINGS",
            "android.permission.ACCESS_NOTIFICATION_POLICY",
            "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
            "android.permission.PACKAGE_USAGE_STATS",
            "android.permission.NOTIFICATION_SERVICE",
            "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE",
            "android.permission.BIND_VPN_SERVICE");
}
