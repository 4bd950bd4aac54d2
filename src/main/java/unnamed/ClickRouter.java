package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature;
import com.jalnezo.comm.widget.global.feature.CommBindNotificationListenerPermissionFeature;
import com.jalnezo.widget.sentence.activity.LyricsActivity;

/**
 * Merged click listeners, told apart by kind. Kind 2: the usage-access entry asks for the permission, then shows the new state;
 * kind 3: the same for the notification-access entry.
 */
public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (kind == 2) {
            CommAppUsageStatsPermissionFeature feature = (CommAppUsageStatsPermissionFeature) target;
            feature.requestPackageUsageStatsPermissions(feature::notifyStyle);
        } else if (kind == 3) {
            CommBindNotificationListenerPermissionFeature feature = (CommBindNotificationListenerPermissionFeature) target;
            feature.requestBindNotificationListenerServicePermission(feature::notifyStyle);
        } else if (kind == 9) {
            // The lyrics entry opens the lyrics manager.
            v.getContext().startActivity(new Intent(v.getContext(), LyricsActivity.class));
        }
    }
}
