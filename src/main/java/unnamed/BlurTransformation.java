/*
 * A Glide bitmap transformation that blurs cheaply. transform shrinks the source by the sampling
 * factor and runs three rounds of a row and a column box blur over its pixel array. It then draws
 * the small result, scaled up, onto a pooled bitmap of the source's own size. boxBlur keeps
 * running channel sums so each pixel costs the same at any radius, with clamp and index mapping
 * positions onto the row-major array. equals, hashCode and updateDiskCacheKey all depend on radius
 * and sampling, so Glide caches each setting apart.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs the bitmap with three box-blur passes of the given radius (close to a Gaussian blur).
 * The image is first scaled down by sampling (0 or 1 keeps its size) and the result is drawn
 * back at the requested size.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "unnamed.BlurTransformation";

    private final int radius;

    private final int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        // A sampling of 0 or below becomes 1, so the divisions in transform never divide by zero.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 400x300 source with sampling 4 blurs a 100x75 copy; max keeps at least one
        // pixel per side.
        int w = Math.max(1, toTransform.getWidth() / sampling);
        int h = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        // The radius is capped at the longer side of the small copy; a radius of 0 or less skips
        // blurring.
        int r = Math.min(radius, Math.max(w, h));
        if (r > 0) {
            int[] tmp = new int[w * h];
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, tmp, w, h, r, true);
                // Rows go from pixels into tmp and columns from tmp back into pixels, so the
                // result always ends in pixels.
                boxBlur(tmp, pixels, w, h, r, false);
            }
        }
        Bitmap blurred = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Scales back up, e.g. 400/100 = 4 across and 300/75 = 4 down; the filter flag smooths the
        // enlarged pixels.
        canvas.scale((float) toTransform.getWidth() / w, (float) toTransform.getHeight() / h);
        canvas.drawBitmap(blurred, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * One pass along rows (or columns): each pixel becomes the mean of the 2r+1 pixels around it,
     * the edges repeated.
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean rows) {
        int lines = rows ? h : w;
        int len = rows ? w : h;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, g = 0, b = 0;
            // Seeds the window for position 0; clamped indexes repeat the first pixel, so it is
            // counted r+1 times.
            for (int i = -r; i <= r; i++) {
                int c = src[index(line, clamp(i, len), w, rows)];
                a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
            }
            for (int i = 0; i < len; i++) {
                dst[index(line, i, w, rows)] = (a / div) << 24 | (red / div) << 16 | (g / div) << 8 | (b / div);
                // Slides the window one step: drops the pixel at i-r and adds the one at i+r+1,
                // both clamped to the line.
                int out = src[index(line, clamp(i - r, len), w, rows)];
                int in = src[index(line, clamp(i + r + 1, len), w, rows)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return Math.max(0, Math.min(len - 1, i));
    }

    private static int index(int line, int i, int w, boolean rows) {
        return rows ? line * w + i : i * w + line;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(StandardCharsets.UTF_8));
    }
}
