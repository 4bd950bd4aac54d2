package unnamed;

import android.content.Context;

import java.security.MessageDigest;

/**
 * A transformation that returns the original resource without any modification.
 *
 * @param <T> the type of the resource being transformed
 */
public final class IdentityTransformation<T> implements Transformer<T> {

    /**
     * Raw type, so one shared instance can be used for any resource type because it never reads or
     * changes the resource.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    /// Returns the resource unchanged without any transformation applied.
    @Override
    public final Bitmap2<T> transform(Context context, Bitmap2<T> resource, int outWidth, int outHeight) {
        // The same object comes back, so the caller still owns it and no new resource is
        // allocated.
        return resource;
    }

    /**
     * Writes nothing to the digest, so this transformation leaves the disk cache key unchanged.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
