/*
 * Draws the source bitmap through a clamped shader into a rounded rectangle of the source's own
 * size, leaving the corners transparent. equals, hashCode and the disk cache key all include both
 * radii, so Glide keeps results for different radii apart.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds a bitmap's corners, with one radius or separate x and y radii
 * in pixels.
 */
public class CircleTransform extends BitmapTransformation {
    private static final String ID = "unnamed.CircleTransform";

    private final float radiusX;
    private final float radiusY;

    public CircleTransform(int radius) {
        this(radius, radius);
    }

    public CircleTransform(int radiusX, int radiusY) {
        // Radii below 1 become 1; for example, CircleTransform(0) rounds with 1 px in each
        // direction.
        this.radiusX = Math.max(1f, radiusX);
        this.radiusY = Math.max(1f, radiusY);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the result keeps the source's size.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radiusX, radiusY, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransform && ((CircleTransform) o).radiusX == radiusX
                && ((CircleTransform) o).radiusY == radiusY;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(radiusX) * 31 + Float.floatToIntBits(radiusY);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The float radii are appended as text, so for radius 12 the key is the ID followed by
        // 12.0,12.0.
        messageDigest.update((ID + radiusX + "," + radiusY).getBytes(StandardCharsets.UTF_8));
    }
}
