/*
 * Applies a Glide bitmap transformation that rounds corners with a radius in proportion to the
 * source width. The disk cache key, equals and hashCode all depend only on fraction, so two
 * instances with the same fraction share cached results.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds a picture's corners by a fraction of its width, so the rounding scales with the card.
 */
public final class CornerTransformation extends BitmapTransformation {
    public final float fraction;

    public CornerTransformation(float fraction) {
        this.fraction = fraction;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The radius comes from the source width, not outWidth. A width of 400 with a fraction of
        // 0.05 gives 20, and a width of 10 with 0.01 rounds to 0, which is then raised to 1.
        int radius = Math.max(1, Math.round(toTransform.getWidth() * fraction));
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Putting fraction into the key text, for example "CornerTransformation0.05", keeps
        // results for different fractions apart on disk.
        messageDigest.update(("CornerTransformation" + fraction).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Glide's memory cache compares transformations with equals and hashCode, so these must
        // match the disk key's use of fraction.
        return o instanceof CornerTransformation && ((CornerTransformation) o).fraction == fraction;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(fraction);
    }
}
