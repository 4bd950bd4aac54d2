package unnamed;

import com.bumptech.glide.Glide;
import android.graphics.Bitmap;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.EditText;

import androidx.annotation.AttrRes;

/**
 * Unit and theme helpers: dp to pixels, colours read from theme attributes, and the keyboard calls
 * that KeyboardUtils holds.
 */
public final class ByteFormatter {

    private ByteFormatter() {
    }

    /**
     * A byte count in the largest unit that keeps it at 1 or more, to one decimal: 1536 gives
     * "1.5 KB".
     */
    public static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(java.util.Locale.US, "%.1f %s", size, units[unit]);
    }

    // the same size text, under the name the system panels call
    public static String format(long bytes) {
        return formatSize(bytes);
    }

    /**
     * The same size split into its number and its unit, for widgets that show them apart: 1536
     * gives {"1.5", "KB"}.
     */
    public static String[] formatParts(long bytes) {
        return formatSize(bytes).split(" ");
    }

    public static float dpToPx(float dp, Resources resources) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static float dpToPx(Context context, float dp) {
        return dpToPx(dp, context.getResources());
    }

    public static float dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float toPixels(Context context, int dp) {
        return toPixels(context, (float) dp);
    }

    public static float toPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float toBytes(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * The colour that the context's theme gives the attribute, or 0 when the theme lacks it.
     */
    public static int getThemeColor(Context context, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    public static int getAttrColor(Context context, @AttrRes int attr) {
        return getThemeColor(context, attr);
    }

    public static int resolveColor(Context context, @AttrRes int attr) {
        return getThemeColor(context, attr);
    }

    public static void showKeyboard(EditText editText) {
        KeyboardUtils.showKeyboard(editText);
    }

    public static void showSoftKeyboard(EditText editText) {
        KeyboardUtils.showKeyboard(editText);
    }

    public static void showSoftInput(EditText editText) {
        KeyboardUtils.showKeyboard(editText);
    }

    /**
     * Moves a file or folder to a new path; false when there is nothing to move or the move fails.
     */
    public static boolean move(String fromPath, String toPath) {
        java.io.File from = new java.io.File(fromPath);
        return from.exists() && from.renameTo(new java.io.File(toPath));
    }

    /**
     * Copies a file or a whole folder to a new path; false when the source is missing or a copy
     * fails.
     */
    public static boolean copyFile(String fromPath, String toPath) {
        java.io.File from = new java.io.File(fromPath);
        java.io.File to = new java.io.File(toPath);
        if (from.isDirectory()) {
            to.mkdirs();
            String[] names = from.list();
            boolean ok = true;
            for (String name : names == null ? new String[0] : names) {
                ok &= copyFile(new java.io.File(from, name).getPath(), new java.io.File(to, name).getPath());
            }
            return ok;
        }
        try {
            if (!from.exists()) return false;
            if (to.getParentFile() != null) to.getParentFile().mkdirs();
            java.nio.file.Files.copy(from.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /**
     * The colour with its red, green and blue inverted; alpha stays.
     */
    public static int inverse(int color) {
        return (color & 0xFF000000) | (~color & 0x00FFFFFF);
    }

    /**
     * Opaque white for a light colour, opaque black for a dark one (by perceived luminance).
     */
    public static int contrastColor(int color) {
        double luminance = (0.299 * ((color >> 16) & 0xFF) + 0.587 * ((color >> 8) & 0xFF) + 0.114 * (color & 0xFF)) / 255;
        return luminance >= 0.5 ? 0xFFFFFFFF : 0xFF000000;
    }

    /**
     * The opaque grey of a grey level from 0 (black) to 255 (white), for a background under a
     * blurred picture.
     */
    public static int toBgColor(double grey) {
        int level = (int) Math.max(0, Math.min(255, Math.round(grey)));
        return 0xFF000000 | level << 16 | level << 8 | level;
    }

    /** The keyword as a URL query value (UTF-8); null stays empty. */
    public static String encodeKeyword(String keyword) {
        return QueryEncoder.encode(keyword);
    }

    /** The number of check-ins in a log, as WidgetHelper counts them. */
    public static int countOnes(String log) {
        return WidgetHelper.countOnes(log);
    }

    /** A colour as an unsigned value (its 32 bits, alpha included). */
    public static long unsignedPart(int color) {
        return color & 0xFFFFFFFFL;
    }

    /** The red, green and blue of an unsigned colour value, without its alpha. */
    public static int rgbPart(long color) {
        return (int) (color & 0xFFFFFF);
    }

    /** A duration in milliseconds as hours and minutes, as the usage stats show it. */
    public static String formatDuration(long duration) {
        return UsageStatsUtils.formatDuration(AppContextHolder.getContext(), duration);
    }

    /** The picture at the address, fetched and decoded on the calling thread; null if it fails. */
    public static Bitmap decodeBitmap(String url) {
        try {
            return Glide.with(AppContextHolder.getContext()).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
