package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps that widgets keep in memory between renders (album art by its file path, web page shots
 * by widget), up to an eighth of the heap.
 */
public final class WidgetImageCache {

    /**
     * Both the limit and each entry are in KiB. A 512 MiB heap gives 65536, and a 1080×1920
     * ARGB_8888 bitmap counts 8100.
     */
    public static final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getByteCount() / 1024;
                }
            };

    private WidgetImageCache() {
    }
}
