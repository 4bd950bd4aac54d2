package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * Permission helpers: name comparison, intent resolution, the package uri and the manifest's
 * services.
 */
public final class ArrayUtils2 {

    public static boolean isSame(String permission, String other) {
        // TextUtils.equals counts two nulls as equal.
        return TextUtils.equals(permission, other);
    }

    public static boolean contains(List<String> permissions, String permission) {
        for (String item : permissions) {
            if (isSame(item, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether some activity on the device answers the intent.
     */
    public static boolean canResolve(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        // MATCH_DEFAULT_ONLY keeps activities with CATEGORY_DEFAULT, the ones an implicit
        // startActivity can reach.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static Uri packageUri(Context context) {
        // e.g. "package:com.example.app", the data the app details settings page expects.
        return Uri.parse("package:" + context.getPackageName());
    }

    /**
     * The services that the app's manifest declares, or null when the package can't be read.
     */
    public static ResolveConfig readManifestInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            ResolveConfig config = new ResolveConfig();
            // services is null when the manifest declares none, and the config then has no extras.
            if (info.services != null) {
                for (ServiceInfo service : info.services) {
                    config.extras.add(new ResolveConfig.NamePair(service.name, service.permission));
                }
            }
            return config;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The activity that the context is or wraps, or null.
     */
    public static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // Walks down base contexts, e.g. through a wrapper around an Activity. A context that
            // neither is nor wraps one ends the walk with null.
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
