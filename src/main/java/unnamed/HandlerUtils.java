/*
 * Static helper that posts a runnable to a Handler after a delay, tagged with a token; it needs
 * API level P or later.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;

import androidx.annotation.RequiresApi;
import androidx.core.os.HandlerKt$postDelayed$runnable$1;

@RequiresApi(Build.VERSION_CODES.P)
public final class HandlerUtils {
    public static boolean postDelayed(Handler handler, HandlerKt$postDelayed$runnable$1 r, Object token,
            long delayMillis) {
        return handler.postDelayed(r, token, delayMillis);
    }
}
