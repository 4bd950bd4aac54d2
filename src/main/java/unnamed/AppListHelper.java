package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps that show on the launcher, as the package manager lists them.
 */
public final class AppListHelper {

    private AppListHelper() {
    }

    /** Every launcher entry, system and installed apps alike. */
    public static ArrayList<ResolveInfo> getAllShowAppList(Context context) {
        // MAIN plus LAUNCHER matches the entries a home screen lists. An app with several entries
        // gives several items.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        // This is a fresh list, so callers may change it.
        return new ArrayList<>(list);
    }

    public static ArrayList<ResolveInfo> getLauncherApps(Context context) {
        return getAllShowAppList(context);
    }

    /** The launcher entries of apps the user installed. */
    public static ArrayList<ResolveInfo> getInstalledAppList(Context context) {
        return filter(context, false);
    }

    /** The launcher entries of system apps. */
    public static ArrayList<ResolveInfo> getSystemAppList(Context context) {
        return filter(context, true);
    }

    private static ArrayList<ResolveInfo> filter(Context context, boolean system) {
        ArrayList<ResolveInfo> result = new ArrayList<>();
        for (ResolveInfo info : getAllShowAppList(context)) {
            ApplicationInfo app = info.activityInfo.applicationInfo;
            // system true keeps entries whose app has FLAG_SYSTEM, and false keeps the rest, so
            // each entry lands in exactly one list.
            if (((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) == system) {
                result.add(info);
            }
        }
        return result;
    }

    /** The app's label, or the package name when it is not installed. */
    public static String getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // An uninstalled package shows its package name instead of a label.
            return packageName;
        }
    }

    public static String getAppLabel(Context context, String packageName) {
        return getAppName(context, packageName);
    }
}
