package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system page of this app's permissions, where the launcher-shortcut and auto-start
 * permissions are switched on.
 */
public final class ShortcutPermissionSettings {
    private ShortcutPermissionSettings() {
    }

    public static void openSettings(Context context) {
        // The package URI picks this app's details page rather than the list of all apps.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a context that is not an activity start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void open(Context context) {
        openSettings(context);
    }
}
