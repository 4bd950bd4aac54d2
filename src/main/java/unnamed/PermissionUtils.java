/*
 * Collects permission names through add or permission; request then checks them against the host
 * activity, which is either the given one or the fragment's. It then answers at once or hands off
 * to the interceptor or to the static requestPermissions. requestPermissions splits the missing
 * permissions into settings-page ones and dialog ones. It sends the user to one settings page at a
 * time and re-enters itself after each page that ends granted, then asks the system dialog for the
 * rest. report gives the final answer to the callback, and isGranted is the one check used
 * throughout.
 */
package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.jalnezo.jni.RaccoonComm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Permission requests and checks. Usage access, the notification listener and the battery
 * optimisation exemption are granted on their settings pages; the rest through the system dialog.
 * Also the VIP check that features run before a VIP-only change.
 */
public final class PermissionUtils {
    /**
     * Counter shared by all instances, so every registration gets a distinct activity-result
     * registry key.
     */
    private static final AtomicInteger REQUEST_KEYS = new AtomicInteger();

    /**
     * The constructors set only one of activity and fragment; request uses the activity when it is
     * non-null.
     */
    private final Activity activity;
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();

    /** Shown around the request; null asks at once. */
    public PermissionInterceptor interceptor;

    /**
     * Unwraps the context to its activity; activity stays null when the wrapper chain holds no
     * Activity.
     */
    public PermissionUtils(Context context) {
        this.activity = findActivity(context);
        this.fragment = null;
    }

    private PermissionUtils(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public static PermissionUtils with(Fragment fragment) {
        return new PermissionUtils(fragment);
    }

    public PermissionUtils add(String permission) {
        permissions.add(permission);
        return this;
    }

    public PermissionUtils permission(String permission) {
        return add(permission);
    }

    /** Granted at once when nothing is missing; otherwise through the interceptor, if any. */
    public void request(PermissionCallback callback) {
        // The fragment's activity is looked up only at request time; requireActivity throws if the
        // fragment is not attached.
        Activity host = activity != null ? activity : fragment.requireActivity();
        // An empty list passes this check, because isGranted loops over nothing, so the callback
        // hears onGranted(true) with nothing asked.
        if (isGranted(host, permissions.toArray(new String[0]))) {
            callback.onGranted(true);
            return;
        }
        // With an interceptor, launching is left to it, with the same list and callback. Without
        // one, the system request starts right away.
        if (interceptor != null) {
            interceptor.launchPermissionRequest(host, permissions, callback);
        } else {
            requestPermissions(host, permissions, callback);
        }
    }

    /** Asks the system (or opens the settings page) for each missing permission, then reports. */
    public static void requestPermissions(Activity activity, List<String> permissions, PermissionCallback callback) {
        // The activity result registry lives on ComponentActivity, so any other Activity fails
        // here with ClassCastException.
        ComponentActivity host = (ComponentActivity) activity;
        List<String> special = new ArrayList<>();
        List<String> normal = new ArrayList<>();
        // Already granted permissions are skipped, so each pass only asks for what is still
        // missing.
        for (String permission : permissions) {
            if (!isGranted(host, permission)) {
                (isSpecial(permission) ? special : normal).add(permission);
            }
        }
        // A fresh key on every call; only one of the two registrations below happens per call.
        String key = "permission_utils_" + REQUEST_KEYS.incrementAndGet();
        if (!special.isEmpty()) {
            // The launcher sits in a one-element array so that the result lambda can reach the
            // object register returns and unregister it.
            ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = host.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        // Unregistered first, so each registration serves exactly one result.
                        launcher[0].unregister();
                        // Only the first settings permission is checked again. If it is granted,
                        // the whole method runs again on the full list, skipping it. Example: with
                        // usage access and battery both missing, the usage page opens, then the
                        // battery page, then the dialog for the rest.
                        if (isGranted(host, special.get(0))) {
                            requestPermissions(host, permissions, callback);
                        } else {
                            // If the settings permission is still not granted, the flow stops
                            // here. Dialog permissions not yet asked are reported as denied, with
                            // never false.
                            report(host, permissions, callback, false);
                        }
                    });
            // Only one settings page opens per pass; the others wait for the recursive call.
            launcher[0].launch(settingsIntent(host, special.get(0)));
            return;
        }
        // Nothing is left to ask, for example on the re-entry after the last settings page was
        // granted. report then finds no denial and calls onGranted(true).
        if (normal.isEmpty()) {
            report(host, permissions, callback, false);
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = host.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    // never turns true if any dialog permission is still denied and the system
                    // would not show a rationale for it.
                    boolean never = false;
                    for (String permission : normal) {
                        if (!isGranted(host, permission)
                                && !ActivityCompat.shouldShowRequestPermissionRationale(host, permission)) {
                            never = true;
                        }
                    }
                    // report checks every permission again itself instead of reading the result
                    // map.
                    report(host, permissions, callback, never);
                });
        launcher[0].launch(normal.toArray(new String[0]));
    }

    /**
     * Checks the full list, not just the permissions asked in this pass, and splits it into denied
     * and granted.
     */
    private static void report(Activity activity, List<String> permissions, PermissionCallback callback, boolean never) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                denied.add(permission);
            }
        }
        if (callback != null) {
            // onGranted fires when at least one permission is granted, and passes true only if
            // none is denied; onDenied fires when any is denied. Both can fire: with 3 asked and 1
            // denied, the callback gets onGranted(false) and then onDenied with that one. With an
            // empty list neither fires, since 0 is not less than 0.
            if (denied.size() < permissions.size()) {
                callback.onGranted(denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
        }
    }

    /**
     * Only these three names go through a settings page here. Every other name goes to the system
     * dialog, including the other names in PermissionConfig.SPECIAL_PERMISSIONS.
     */
    private static boolean isSpecial(String permission) {
        return "android.permission.PACKAGE_USAGE_STATS".equals(permission)
                || "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE".equals(permission)
                || "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS".equals(permission);
    }

    private static Intent settingsIntent(Context context, String permission) {
        // The package URI is used by the battery and app-details intents; the usage and listener
        // pages take none.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        switch (permission) {
            case "android.permission.PACKAGE_USAGE_STATS":
                return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                return new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS":
                return new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, uri);
            default:
                // Any other name, including the empty string from openSettings, opens this app's
                // details page.
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        }
    }

    /**
     * Returns true only when every given permission passes; it stops at the first failure, and no
     * arguments gives true.
     */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            boolean granted;
            switch (permission) {
                case "android.permission.PACKAGE_USAGE_STATS":
                    // Usage access is an app op rather than a manifest grant, so it is read
                    // through AppOpsManager for this process's uid and package.
                    AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                    granted = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                            Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
                    break;
                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                    // The listener counts as granted when this package is among the enabled
                    // notification listener packages.
                    granted = NotificationManagerCompat.getEnabledListenerPackages(context)
                            .contains(context.getPackageName());
                    break;
                case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS":
                    PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    granted = power.isIgnoringBatteryOptimizations(context.getPackageName());
                    break;
                default:
                    // Runtime and install-time permissions use the ordinary self check.
                    granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (!granted) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(Context context, String... permissions) {
        return isGranted(context, permissions);
    }

    public static boolean checkWidgetPermissions(Context context, String... permissions) {
        return isGranted(context, permissions);
    }

    /** Opens the settings page where the first of these permissions is granted by hand. */
    public static void openSettings(Context context, List<String> permissions) {
        // An empty list falls through to the app details page.
        Intent intent = settingsIntent(context, permissions.isEmpty() ? "" : permissions.get(0));
        // Starting an activity from a context that wraps no activity needs FLAG_ACTIVITY_NEW_TASK.
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void request(Context context, List<String> permissions) {
        openSettings(context, permissions);
    }

    public static void requestPermissions(Context context, List<String> permissions) {
        openSettings(context, permissions);
    }

    /** True for a valid VIP; otherwise the user is told, and false. */
    public static boolean isVipValid(Context context) {
        return RaccoonComm.validVip(new SettingsCallbackRouter(13, context));
    }

    public static boolean checkVip(Context context) {
        return isVipValid(context);
    }

    /**
     * Follows getBaseContext through the wrapper chain until an Activity turns up. A context that
     * is not a ContextWrapper ends the walk with null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
