package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class DrawableLoader {

    /**
     * The drawable of a resource id, or null where the id resolves to none.
     */
    public static Drawable getDrawable(Context context, int resId) {
        try {
            // ContextCompat throws NotFoundException for an unknown id. Here that becomes null, so
            // callers must check for it.
            return ContextCompat.getDrawable(context, resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
