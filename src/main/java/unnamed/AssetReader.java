package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import java.util.List;

/**
 * The pinyin index of the characters from U+6958 to U+84AF, and the settings pages that permission
 * requests fall back to; each widget's own folder and recursive deletion.
 */
public final class AssetReader {
    /**
     * 7000 flags at one bit each: 7000 / 8 = 875 bytes.
     */
    public static final byte[] HIGH_BITS = new byte[7000 / 8];
    /**
     * Static fields start in textual order, so HIGH_BITS exists before this call and must stay
     * above it.
     */
    public static final byte[] LOW_BYTES = NotificationPermissionUtils.pinyinLowBytes(7000, HIGH_BITS);

    /** The build's version and flavour, set by App before anything else starts. */
    public static int versionCode;
    /**
     * Stays null until App sets it, like flavor; versionCode stays 0 until then.
     */
    public static String versionName;
    public static String flavor;

    /**
     * The gradient background of each radius from 0 to 32 dp, used where a linearGradient://
     * background names no known colours; the first pair of the gradient table.
     */
    public static final int[] bgResIds = {
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_0dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_1dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_2dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_3dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_4dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_5dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_6dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_7dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_8dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_9dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_10dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_11dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_12dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_13dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_14dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_15dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_16dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_17dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_18dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_19dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_20dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_21dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_22dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_23dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_24dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_25dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_26dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_27dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_28dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_29dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_30dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_31dp,
            com.example.raccoon.dialogwidget.R.drawable.drawable_wget_bg_gradient_e57373_e53935_270_32dp
    };

    /**
     * The app's own details page in the system settings, where any of the permissions is granted.
     */
    public static Intent buildSettingsIntent(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package uri opens this app's own page instead of the settings list.
        intent.setData(ArrayUtils2.packageUri(context));
        return intent;
    }

    /**
     * The vendor's permission editor for the app (MIUI and HyperOS), or null where there is none.
     */
    public static Intent buildVendorIntent(Context context) {
        // The intent is returned only when something on the device answers it. null tells the
        // caller to use another page.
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
    /** The whole stream as UTF-8 text; the stream is closed. */
    public static String readText(InputStream in) throws IOException {
        // The stream is closed both on return and on failure.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded once at the end, so a character split across two reads still
            // comes out whole.
            return out.toString("UTF-8");
        }
    }

    public static File widgetFile(String widgetSerialId) {
        Context context = AppContextHolder.getContext();
        // getExternalFilesDir gives null when shared storage is not available. In that case, e.g.,
        // id "abc" lands in <files>/.widget/abc.
        File baseDir = context.getExternalFilesDir(null);
        if (baseDir == null) {
            baseDir = context.getFilesDir();
        }
        return new File(new File(baseDir, ".widget"), widgetSerialId);
    }

    /**
     * The folder of one widget, made if missing.
     */
    public static File getWidgetDir(String widgetSerialId) {
        File dir = widgetFile(widgetSerialId);
        // mkdirs returns false both when the folder exists and when it cannot be made. Either way
        // the File comes back.
        dir.mkdirs();
        return dir;
    }

    /** The folder, made if it is missing. */
    public static File resolveDir(File dir) {
        dir.mkdirs();
        return dir;
    }

    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles gives null for plain files and unreadable folders. Children go first because a
        // folder must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // Only this top-level delete's result is returned.
        return file.delete();
    }

    /** The design screen's working copy of a widget's folder, ".widget_design/serialId". */
    public static File getCacheFile(String widgetSerialId) {
        // Goes up two levels from <base>/.widget/abc to <base>, then down to
        // <base>/.widget_design/abc.
        return new File(new File(widgetFile(widgetSerialId).getParentFile().getParentFile(), ".widget_design"), widgetSerialId);
    }

    /** The saved folder of a widget, ".widget/serialId". */
    public static File getDesignFile(String widgetSerialId) {
        return widgetFile(widgetSerialId);
    }

    public static boolean deleteFiles(File file) {
        return deleteRecursively(file);
    }

    /** Makes sure the folder exists, empty if nothing was copied into it. */
    public static boolean touchFile(File file) {
        // True when the folder already exists or was made. False when a plain file is in the way
        // or mkdirs fails.
        return file.isDirectory() || file.mkdirs();
    }

    /** Reads the whole stream as UTF-8 text and closes it. */
    public static String readString(java.io.InputStream in) throws java.io.IOException {
        try (java.io.InputStream input = in) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read gives -1 only at the end of the stream.
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded once at the end, for the same reason as readText.
            return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Copies one file, making the target's folder; an existing target is replaced. */
    public static void copyFile(File src, File dest) throws java.io.IOException {
        File parent = dest.getParentFile();
        // Files.copy does not make missing folders, so the parent is made first.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Without REPLACE_EXISTING, an existing target would throw FileAlreadyExistsException.
        java.nio.file.Files.copy(src.toPath(), dest.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    public static void copy(File src, File dest) throws java.io.IOException {
        copyFile(src, dest);
    }

    public static boolean delete(File file) {
        return deleteRecursively(file);
    }

    public static boolean clearFiles(File file) {
        return deleteRecursively(file);
    }

    public static void createDirs(File[] dirs) {
        for (File dir : dirs) {
            // mkdirs results are ignored, and an existing folder is left as it is.
            dir.mkdirs();
        }
    }
}
