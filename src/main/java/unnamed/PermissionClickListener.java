/*
 * Handles a long press on a permission feature's view by requesting the permission that feature
 * covers through PermissionUtils, using the feature's context. Kind 0 requests usage-stats access
 * and any other kind notification-listener binding; the feature must be the class the kind
 * expects, or the cast throws.
 */
package unnamed;

import android.view.View;

import java.util.Arrays;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature;
import com.jalnezo.comm.widget.global.feature.CommBindNotificationListenerPermissionFeature;

public final class PermissionClickListener implements View.OnLongClickListener {
    public final int kind;
    public final AbsVBFeature feature;

    public PermissionClickListener(final AbsVBFeature feature, final int kind) {
        this.kind = kind;
        this.feature = feature;
    }

    @Override
    public final boolean onLongClick(final View view) {
        switch (this.kind) {
            case 0: {
                PermissionUtils.request(((CommAppUsageStatsPermissionFeature) this.feature).getContext(), Arrays.asList("android.permission.PACKAGE_USAGE_STATS"));
                break;
            }
            default: {
                PermissionUtils.request(((CommBindNotificationListenerPermissionFeature) this.feature).getContext(), Arrays.asList("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE"));
                break;
            }
        }
        // Returning true consumes the long press, so the view does not also treat it as a click.
        return true;
    }
}
