/*
 * Forwards an activity result, received as untyped code and data, to one of three feature handlers
 * picked by kind. Kinds 0 and 1 cast and delegate; any other kind stores a returned package name
 * on a usage-stats feature.
 */
package unnamed;

import android.content.Intent;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature;
import com.jalnezo.widget.mihoyo.feature.MihoyoGameRolesFeature;
import com.jalnezo.widget.usage.stats.feature.UsageStatsTypeFeature;

/** Routes activity results to the feature handler chosen by {@code kind}. */
public final class FeatureResultCallback implements ResultCallback {
    public final int kind; public final AbsVBFeature feature;

    public FeatureResultCallback(AbsVBFeature feature, int kind) {
        this.kind = kind; this.feature = feature;
    }
    @Override
    public final void onActivityResult(Object code, Object data) {
        switch (kind) {
        case 0: ((AbsCommLaunchFeature) feature).onMiniAppResult((Integer) code, (Intent) data); return;
        case 1: ((MihoyoGameRolesFeature) feature).onGameRolesResult((Integer) code, (Intent) data); return;
        default: { BaseFeature feat = (UsageStatsTypeFeature) feature;
            int resultCode = (Integer) code;
            Intent data1 = (Intent) data;
            // The style changes only for RESULT_OK with non-null data; the "pkg" extra is saved as
            // "app_package_name".
            if (resultCode == android.app.Activity.RESULT_OK && data1 != null) {
                feat.notifyStyle("app_package_name", data1.getStringExtra("pkg"));
            }
            return; }
        }
    }
}
