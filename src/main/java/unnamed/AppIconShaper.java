package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Masks an app icon to a shape. An adaptive icon gives its two layers, of which the middle
 * insetFactor shows; any other icon is the foreground over a white background, shown whole. The
 * background is drawn behind what is already on the canvas (paint), and the shape's path lies in
 * bounds.
 */
public final class AppIconShaper {

    /** The side of the shaped icon, in pixels. */
    public final int size = 192;
    /**
     * 1.0 shows the whole icon. Adaptive icons get 1 / (1 + 2 * 0.25) = 2/3, i.e. 72 of 108.
     */
    public double insetFactor = 1.0;
    public Drawable foregroundDrawable;
    public Drawable backgroundDrawable;
    public Bitmap foregroundBitmap;
    public Bitmap backgroundBitmap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Rect bounds = new Rect(0, 0, size, size);
    public Path path = new Path();

    public AppIconShaper() {
        // DST_OVER paints under the pixels already there, which puts the background behind the
        // foreground.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        // bounds already exists here, since field initializers run before the constructor body.
        // The default shape is the rounded square.
        setShape(2);
    }

    public void setIcon(Drawable icon) {
        if (icon instanceof AdaptiveIconDrawable) {
            AdaptiveIconDrawable adaptive = (AdaptiveIconDrawable) icon;
            foregroundDrawable = adaptive.getForeground();
            backgroundDrawable = adaptive.getBackground();
            // the layers are 108 units wide, of which the middle 72 show
            insetFactor = 1 / (1 + 2 * AdaptiveIconDrawable.getExtraInsetFraction());
        } else {
            foregroundDrawable = icon;
            backgroundDrawable = new ColorDrawable(Color.WHITE);
            insetFactor = 1.0;
        }
        // Cleared so bitmaps rendered from the previous icon do not outlive it.
        foregroundBitmap = null;
        backgroundBitmap = null;
    }

    /** 0 oval, 1 squircle, 2 rounded square, 3 square, 4 teardrop. */
    public void setShape(int shape) {
        RectF rect = new RectF(bounds);
        path = new Path();
        switch (shape) {
            case 0:
                path.addOval(rect, Path.Direction.CW);
                break;
            case 1:
                // Radius 0.4 * 192 = 76.8 px.
                path.addRoundRect(rect, size * 0.4f, size * 0.4f, Path.Direction.CW);
                break;
            case 3:
                path.addRect(rect, Path.Direction.CW);
                break;
            case 4: {
                float r = size / 2f;
                // The radii go top-left, top-right, bottom-right, bottom-left: three corners of 96
                // px and a bottom-right corner of 19.2 px.
                path.addRoundRect(rect, new float[]{r, r, r, r, size * 0.1f, size * 0.1f, r, r}, Path.Direction.CW);
                break;
            }
            // Shape 2 and any unknown number give a radius of 0.2 * 192 = 38.4 px.
            default:
                path.addRoundRect(rect, size * 0.2f, size * 0.2f, Path.Direction.CW);
                break;
        }
    }

    /** A layer as a bitmap (DrawableUtils draws it at its own size, one pixel for a colour). */
    public static Bitmap toBitmap(Drawable drawable) {
        return DrawableUtils.toBitmap(drawable);
    }

    // The same icon, layers and bitmaps under the names the quick app widget reads: the icon's
    // own layer (round) and its background layer (square).
    public void setDrawable(Drawable icon) {
        setIcon(icon);
    }

    public Drawable getAppIconLayers() {
        return foregroundDrawable;
    }

    public Drawable getBackgroundLayers() {
        return backgroundDrawable;
    }

    public Bitmap getRoundBitmap() {
        return foregroundBitmap;
    }

    public void setRoundBitmap(Bitmap bitmap) {
        foregroundBitmap = bitmap;
    }

    public Bitmap getSquareBitmap() {
        return backgroundBitmap;
    }

    public void setSquareBitmap(Bitmap bitmap) {
        backgroundBitmap = bitmap;
    }

    public static Bitmap renderLayer(Drawable layer) {
        return toBitmap(layer);
    }
}
