package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Files of the app: each widget's own folder and recursive deletion.
 */
public final class AssetReader {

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
