package unnamed;

import android.content.Context;

public final class VipUtils {
    private VipUtils() {
    }

    /** True for a valid VIP; otherwise the user is told, and false. */
    public static boolean isVipValid(Context context) {
        // All checking happens in PermissionUtils.isVipValid; this adds nothing to it.
        return PermissionUtils.isVipValid(context);
    }
}
