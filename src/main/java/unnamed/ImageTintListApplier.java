/*
 * Sets an image view's tint list in the remote views through setImageTintList; callers must check
 * for Android 12 (API 31) first.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Build;

import androidx.annotation.RequiresApi;

public final class ImageTintListApplier {

    @RequiresApi(api = Build.VERSION_CODES.S)
    public static void apply(RemoteContext remoteViews, int viewId, ColorStateList tint) {
        remoteViews.setColorStateList(viewId, "setImageTintList", tint);
    }
}
