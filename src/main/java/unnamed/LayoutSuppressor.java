/*
 * Calls ViewGroup.suppressLayout, public from API 29. Below that the call is tried, and if the
 * method is missing the static flag stops further attempts for the rest of the process.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

public final class LayoutSuppressor {
    public static boolean tryHiddenSuppressLayout = true;

    public static void suppressLayout(ViewGroup group, boolean suppress) {
        if(Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppress);
        } else if(tryHiddenSuppressLayout) {
            try {
                group.suppressLayout(suppress);
            }

            catch (NoSuchMethodError e) {
                tryHiddenSuppressLayout = false;
            }
        }
    }


}
