/*
 * Glide bitmap transformation that center-crops to the requested width and height, with equality,
 * hash and cache-key digest fixed for the class.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class CenterCropTransform extends BaseTransformation
{
    public static final byte[] ID_BYTES;
    
    @Override
    public Bitmap transform(final PoolRef bitmapPool, final Bitmap bitmap, final int n, final int n2) {
        return TransformUtils.centerCrop(bitmapPool, bitmap, n, n2);
    }
    
    @Override
    public boolean equals(final Object o) {
        return o instanceof CenterCropTransform;
    }
    
    @Override
    public int hashCode() {
        // Every instance is equal to every other, so they all share one constant hash code.
        return 1572326941;
    }
    
    @Override
    public void updateDigest(final MessageDigest messageDigest) {
        messageDigest.update(CenterCropTransform.ID_BYTES);
    }
    
    static {
        ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(CacheKey.CHARSET);
    }
}
