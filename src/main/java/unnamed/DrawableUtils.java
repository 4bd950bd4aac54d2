package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmaps drawn for RemoteViews, which cannot take a typeface: text is drawn onto a bitmap.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * The bitmap as RemoteViews can carry it: a hardware bitmap is copied into memory; null stays
     * null.
     */
    public static Bitmap processBitmap(Bitmap bitmap) {
        // The copy is a new immutable software bitmap, and the original is left alone. Every other
        // config is returned unchanged.
        if (bitmap != null && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        return bitmap;
    }

    /**
     * The drawable drawn at its own size (1 x 1 when it has none), or its own bitmap.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        // The drawable's own bitmap is returned, not a copy. Callers must not recycle or change it
        // while the drawable still uses it.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no size, such as a plain colour, report -1. The floor of 1 keeps
        // createBitmap from throwing.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The text in the typeface at sizeDp and color, on a transparent bitmap just large enough for
     * it.
     */
    public static Bitmap createTextBitmap(Context context, String text, int sizeDp, int color, Typeface typeface) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setColor(color);
        // Text size is in pixels, so sizeDp is converted for this display first.
        paint.setTextSize(ByteFormatter.dpToPx(context, sizeDp));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Width is the text advance rounded up, e.g. 40.2 px gives 41. An empty string still gets
        // 1 px.
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The baseline sits at -ascent so ascenders touch the top edge: with an ascent of -30,
        // text is drawn at y 30.
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        return bitmap;
    }

    /** The drawable as a bitmap, drawn at its own size (one pixel where it has none). */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        return toBitmap(drawable);
    }
}
