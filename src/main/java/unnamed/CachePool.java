package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * A pool of at most maxSize entries, and the permission check that PinyinHelper runs through it.
 */
public final class CachePool {
    public final int maxSize;

    public CachePool(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Whether the app holds the permission now; asked each time, never cached.
     */
    public boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
