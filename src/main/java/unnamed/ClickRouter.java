package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature;

/** Merged click listeners, told apart by kind. Kind 2: the usage-access entry asks for the permission, then shows the new state. */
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
        }
    }
}
