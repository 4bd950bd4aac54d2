/*
 * Builds a diagnostic report file: a short binary header carrying the user id, followed by a zip
 * archive of cache subfolders, the whole files directory, two MMKV stores dumped as JSON, the app
 * databases and a device and build info text. createReportFile drives the work, passing one
 * ZipOutputStream to each add* helper in turn. Each helper opens and closes its own entries, so
 * the helpers must run after the stream is created and before it is closed. The helpers print
 * their own I/O errors and return, so a partly filled archive can still be returned. An exception
 * outside them makes createReportFile return null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;

import com.jalnezo.jni.RaccoonComm;
import com.tencent.mmkv.MMKV;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class DebugTaskRunner {
    /**
     * 生成 Zip 包，返回zip 的文件路径
     *
     */
    /** The log archive that the profile tab shares. */
    public static File exportLogFile() {
        // Delegates entirely to createReportFile, so it also returns null on failure.
        return createReportFile();
    }

    /**
     * Returns the finished report file, or null if an exception escapes. The file goes in a
     * "report" folder under the cache directory and is named <32 hex chars of a dash-free random
     * UUID>_<local yyyyMMdd_HHmmss>.dat.
     */
    public static File createReportFile() {
        File reportFile;
        long start = SystemClock.elapsedRealtime();
        File cache = AppContextHolder.getContext().getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is used instead.
        if (cache == null) {
            cache = AppContextHolder.getContext().getCacheDir();
        }
        // Cache entries are named relative to the cache directory's parent, so they keep the cache
        // folder's own name. For example, parent /p and file /p/cache/log/a.txt give the entry
        // /cache/log/a.txt.
        File parentFile = cache.getParentFile();
        String cachePath = parentFile.getAbsolutePath();
        File filesDir = AppContextHolder.getContext().getExternalFilesDir(null);
        // Same external-then-internal fallback, this time for the files directory, which is
        // archived whole.
        if (filesDir == null) {
            filesDir = AppContextHolder.getContext().getFilesDir();
        }
        File reportFolderDir = new File(cache, "report");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        File reportFile2 = new File(reportFolderDir, new StringBuilder(UUID.randomUUID().toString().replaceAll("-", "")).append("_").append(simpleDateFormat.format(new Date())).append(".dat").toString());
        String reportFilePath = reportFile2.getAbsolutePath();
        try {
            File fileObj = new File(reportFilePath);
            reportFile = fileObj;
            // Both branches write identical content; the else branch first creates the missing
            // report folder.
            if (reportFile.getParentFile() == null || reportFile.getParentFile().exists()) {
                FileOutputStream fileOutputStream = new FileOutputStream(reportFile);
                String uid = RaccoonComm.getUid();
                ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                // The header precedes the zip data: the UTF-8 tag bytes, an int 1, the uid's
                // length, then the uid bytes. A reader must skip it before opening the rest as a
                // zip.
                byte[] bytes = "raccoon".getBytes(StandardCharsets.UTF_8);
                byteBuffer.write(bytes);
                byteBuffer.write(ContextIntentFactory.intToBytes(1));
                byteBuffer.write(ContextIntentFactory.intToBytes(uid.length()));
                byteBuffer.write(uid.getBytes(StandardCharsets.UTF_8));
                fileOutputStream.write(byteBuffer.toByteArray());
                // The zip writes into the same file stream, so zip data starts right after the
                // header.
                ZipOutputStream zos = new ZipOutputStream(fileOutputStream);
                addFilesToZip(zos, cachePath, new File(cache, "log"));
                addFilesToZip(zos, cachePath, new File(cache, "um_crash"));
                addFilesToZip(zos, cachePath, new File(cache, ".widget"));
                // The files directory is named relative to its own parent, so its entries keep the
                // files folder name.
                addFilesToZip(zos, filesDir.getParentFile().getAbsolutePath(), filesDir);
                addMmkvSettings(zos, "setting.json", AppPreferences2.editor);
                addMmkvSettings(zos, "config.json", AppPreferences.mmkv);
                addDatabases(zos);
                addDeviceInfo(zos);
                // Closing writes the zip central directory and also closes the underlying file
                // stream; without it the archive cannot be read.
                zos.close();
                Logger.info("zip report file end " + reportFile.getAbsolutePath());
            } else {
                reportFile.getParentFile().mkdirs();
                FileOutputStream fileOutputStream2 = new FileOutputStream(reportFile);
                String uid2 = RaccoonComm.getUid();
                ByteArrayOutputStream byteBuffer2 = new ByteArrayOutputStream();
                byte[] bytes2 = "raccoon".getBytes(StandardCharsets.UTF_8);
                byteBuffer2.write(bytes2);
                byteBuffer2.write(ContextIntentFactory.intToBytes(1));
                byteBuffer2.write(ContextIntentFactory.intToBytes(uid2.length()));
                byteBuffer2.write(uid2.getBytes(StandardCharsets.UTF_8));
                fileOutputStream2.write(byteBuffer2.toByteArray());
                ZipOutputStream zos2 = new ZipOutputStream(fileOutputStream2);
                addFilesToZip(zos2, cachePath, new File(cache, "log"));
                addFilesToZip(zos2, cachePath, new File(cache, "um_crash"));
                addFilesToZip(zos2, cachePath, new File(cache, ".widget"));
                addFilesToZip(zos2, filesDir.getParentFile().getAbsolutePath(), filesDir);
                addMmkvSettings(zos2, "setting.json", AppPreferences2.editor);
                addMmkvSettings(zos2, "config.json", AppPreferences.mmkv);
                addDatabases(zos2);
                addDeviceInfo(zos2);
                zos2.close();
                Logger.info("zip report file end " + reportFile.getAbsolutePath());
            }
            long elapsed = SystemClock.elapsedRealtime() - start;
            // Pads the call to at least 2000 ms and blocks the calling thread meanwhile: if
            // zipping took 600 ms, the thread sleeps another 1400 ms.
            if (elapsed < 2000) {
                Thread.sleep(2000 - elapsed);
            }
            return reportFile;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.getMessage());
            return null;
        }
    }

    public static void addDatabases(ZipOutputStream zos) {
        Context ctx = AppContextHolder.getContext();
        String[] databases = ctx.databaseList();
        if (databases == null) {
            return;
        }
        byte[] buffer = new byte[1024];
        int length = databases.length;
        int i = 0;
        while (i < length) {
            String db = databases[i];
            Logger.log(Log.DEBUG, "put entry db ", db);
            File dbFile = ctx.getDatabasePath(db);
            BufferedInputStream bis = null;
            try {
                bis = new BufferedInputStream(new FileInputStream(dbFile));
                // The entry is opened only after the input stream opens, so a missing file adds no
                // entry. The finally's closeEntry then does nothing, because no entry is open.
                zos.putNextEntry(new ZipEntry("db" + File.separator + dbFile.getName()));
                while (true) {
                    int read = bis.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    zos.write(buffer, 0, read);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    zos.closeEntry();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            i++;
        }
    }

    /**
     * Writes info.txt as one key and value per line: the uid, app version, device build fields,
     * fixed build metadata and screen metrics.
     */
    public static void addDeviceInfo(ZipOutputStream zos) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        StringBuilder info = new StringBuilder("uid=").append(RaccoonComm.getUid()).append("\n").append("app_version_code:").append(AssetReader.versionCode).append("\n").append("app_version_name:").append(AssetReader.versionName).append("\n").append("device_manufacturer:").append(Build.MANUFACTURER).append("\n").append("device_brand:").append(Build.BRAND).append("\n").append("device_model:").append(Build.MODEL).append("\n").append("device_sdk_int:").append(Build.VERSION.SDK_INT).append("\n").append("device_version_release:").append(Build.VERSION.RELEASE).append("\n").append("build_type:");
        info.append("release").append("\n").append("application_id:").append("com.example.raccoon.dialogwidget").append("\n").append("build_time:").append("2025-12-04 09:11:20").append("\n").append("git_branch:").append("main").append("\n").append("git_user_name:").append("alex").append("\n").append("git_version_code:").append("3013").append("\n").append("git_version_name:").append("af200d1cd1a02023029ebd74dddd2d75a46f6931").append("\n").append("git_version_name_abbrev:").append("af200d1cd").append("\n");
        // Resources.getSystem() gives the metrics of the whole display, not of any one window.
        info.append("screen_width:" + displayMetrics.widthPixels).append("\n").append("screen_height:" + displayMetrics.heightPixels).append("\n").append("density:" + displayMetrics.density).append("\n").append("dpi:" + displayMetrics.densityDpi).append("\n");
        try {
            try {
                // Errors are printed rather than thrown, and the finally closes the entry even
                // when the write fails.
                zos.putNextEntry(new ZipEntry("info.txt"));
                zos.write(info.toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                zos.closeEntry();
            } catch (IOException e22) {
                e22.printStackTrace();
            }
        }
    }

    /**
     * Gathers every existing root and all of its descendants breadth-first, then writes them in
     * that order. Directories become empty entries ending in '/', and files are streamed in 1 MB
     * chunks. The first I/O error skips every remaining file of this call, but the caller carries
     * on.
     */
    public static void addFilesToZip(ZipOutputStream zos, String cachePath, File... files) {
        for (File root : files) {
            Logger.log(Log.DEBUG, "zip compress file service", root.getAbsolutePath());
        }
        long start = System.currentTimeMillis();
        // subFiles is the queue of directories still to expand; allFiles holds roots, folders and
        // files in the order they were found.
        LinkedList<File> subFiles = new LinkedList<>();
        List<File> allFiles = new LinkedList<>();
        int length = files.length;
        int i = 0;
        while (i < length) {
            File root = files[i];
            File absoluteRoot = new File(root.getAbsolutePath());
            // A missing root is only logged, so an absent folder contributes nothing and raises no
            // error.
            if (!absoluteRoot.exists()) {
                Logger.info("文件不存在：" + root);
            } else {
                allFiles.add(absoluteRoot);
                if (absoluteRoot.isFile()) {
                    absoluteRoot.length();
                } else {
                    subFiles.add(absoluteRoot);
                }
            }
            i++;
        }
        while (!subFiles.isEmpty()) {
            File firstFile = subFiles.get(0);
            subFiles.remove(0);
            if (firstFile.exists()) {
                // listFiles returns null for an unreadable directory, which is then skipped.
                File[] children = firstFile.listFiles();
                if (children != null) {
                    for (File child : children) {
                        allFiles.add(child);
                        if (child.isFile()) {
                            child.length();
                        } else {
                            subFiles.add(child);
                        }
                    }
                }
            }
        }
        long now = System.currentTimeMillis();
        Logger.log(Log.DEBUG, "时间2", "" + (now - start));
        Logger.log(Log.DEBUG, "文件数", String.valueOf(allFiles.size()));
        System.currentTimeMillis();
        try {
            byte[] buffer = new byte[1048576];
            long lastTime = 0;
            for (File entryFile : allFiles) {
                Logger.log(Log.DEBUG, "put entry", entryFile.getAbsolutePath());
                String path = entryFile.getAbsolutePath();
                // Only paths under cachePath are shortened; any other path keeps its full absolute
                // form as the entry name.
                if (path.startsWith(cachePath)) {
                    path = path.substring(cachePath.length());
                }
                if (entryFile.isDirectory()) {
                    // In the zip format, a trailing slash marks a directory entry.
                    zos.putNextEntry(new ZipEntry(path + "/"));
                    zos.closeEntry();
                } else {
                    BufferedInputStream bis = new BufferedInputStream(new FileInputStream(entryFile));
                    zos.putNextEntry(new ZipEntry(path));
                    while (true) {
                        int read = bis.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        zos.write(buffer, 0, read);
                        long now3 = System.currentTimeMillis();
                        if (now3 - lastTime > 100) {
                            lastTime = now3;
                        }
                    }
                    bis.close();
                    zos.closeEntry();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dumps an MMKV store as one JSON object under the given entry name. The code does not know
     * each value's type, so it reads every key four ways and stores the results as key_str,
     * key_long, key_int and key_bool. For a boolean key x, the output also holds x_str, x_long and
     * x_int, and only the reading that matches the stored type is meaningful. A failed read drops
     * just that variant.
     */
    public static void addMmkvSettings(ZipOutputStream zos, String fileName, MMKV mmkv) {
        String[] keys = mmkv.allKeys();
        // When allKeys returns null, no entry is written at all.
        if (keys == null) {
            return;
        }
        try {
            zos.putNextEntry(new ZipEntry(fileName));
            JsonObject jb = new JsonObject();
            int length = keys.length;
            int i = 0;
            while (i < length) {
                String key = keys[i];
                try {
                    String strKey = key + "_str";
                    String str = mmkv.getString(key, "");
                    jb.add(strKey, str == null ? JsonNull.INSTANCE : new JsonPrimitive(str));
                } catch (Exception e) {
                }
                try {
                    String longKey = key + "_long";
                    Long longValue = Long.valueOf(mmkv.getLong(key, -1));
                    jb.add(longKey, new JsonPrimitive(longValue));
                } catch (Exception e2) {
                }
                try {
                    String intKey = key + "_int";
                    Integer intValue = Integer.valueOf(mmkv.getInt(key, -1));
                    jb.add(intKey, new JsonPrimitive(intValue));
                } catch (Exception e3) {
                }
                try {
                    String boolKey = key + "_bool";
                    Boolean booleanValue = Boolean.valueOf(mmkv.getBoolean(key, false));
                    jb.add(boolKey, new JsonPrimitive(booleanValue));
                    // i advances on both the success and failure paths, so each key is visited
                    // once and the loop ends.
                    i++;
                } catch (Exception e4) {
                    i++;
                }
            }
            // The JSON is written only after every key has been read. An earlier failure leaves an
            // empty entry, which the finally still closes.
            zos.write(jb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e5) {
            e5.printStackTrace();
        } finally {
            try {
                zos.closeEntry();
            } catch (IOException e6) {
                e6.printStackTrace();
            }
        }
    }
}
