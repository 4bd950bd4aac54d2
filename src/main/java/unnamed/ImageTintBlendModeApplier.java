/*
 * Sets an image view's tint blend mode in the remote views by naming setImageTintBlendMode, which
 * needs Android 12 (API 31).
 */
package unnamed;

import android.graphics.BlendMode;
import android.os.Build;

import androidx.annotation.RequiresApi;

public final class ImageTintBlendModeApplier {

    @RequiresApi(api = Build.VERSION_CODES.S)
    public static void apply(RemoteContext remoteViews, int viewId, BlendMode blendMode) {
        remoteViews.setBlendMode(viewId, "setImageTintBlendMode", blendMode);
    }
}
