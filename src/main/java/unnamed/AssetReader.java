package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.io.File;

import java.util.List;

/**
 * The pinyin index of the characters from U+6958 to U+84AF, and the settings pages that permission
 * requests fall back to; each widget's own folder and recursive deletion.
 */
public final class AssetReader {
    public static final byte[] HIGH_BITS = new byte[7000 / 8];
    public static final byte[] LOW_BYTES = NotificationPermissionUtils.pinyinLowBytes(7000, HIGH_BITS);

    /**
     * The app's own details page in the system settings, where any of the permissions is granted.
     */
    public static Intent buildSettingsIntent(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(ArrayUtils2.packageUri(context));
        return intent;
    }

    /**
     * The vendor's permission editor for the app (MIUI and HyperOS), or null where there is none.
     */
    public static Intent buildVendorIntent(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        if (ArrayUtils2.canResolve(context, intent)) {
            return intent;
        }
        return null;
    }

    /**
     * The folder of one widget, ".widget/serialId" under the external files dir, else under the
     * internal one.
     */
    public static File widgetFile(String widgetSerialId) {
        Context context = AppContextHolder.getContext();
        File baseDir = context.getExternalFilesDir(null);
        if (baseDir == null) {
            baseDir = context.getFilesDir();
        }
        return new File(new File(baseDir, ".widget"), widgetSerialId);
    }

    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }
}
