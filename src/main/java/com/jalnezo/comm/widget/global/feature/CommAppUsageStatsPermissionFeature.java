/*
 * Shows whether the app holds the usage-stats permission and offers entry points to grant it. On
 * init, a missing permission is requested at once, and each style change refreshes the authorized
 * or unauthorized subtitle.
 */
package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureAppUsageStatsPermissionBinding;

import unnamed.ClickRouter;
import unnamed.PermissionClickListener;
import unnamed.UsageStatsCallback;
import unnamed.UsageStatsUtils;
import unnamed.WidgetStyle;

public class CommAppUsageStatsPermissionFeature extends AbsVBFeature<CommViewFeatureAppUsageStatsPermissionBinding> {

    @Override
    public final void onInit(WidgetStyle style) {
        // A tap goes through the click router and a long press through the permission listener;
        // both are bound to this feature.
        vb.entryAppUsageStatsLayout.setOnClickListener(new ClickRouter(2, this));
        vb.entryAppUsageStatsLayout.setOnLongClickListener(new PermissionClickListener(this, 0));

        // The request runs on every init while the permission is missing, not only once.
        if (!UsageStatsUtils.hasUsageStatsPermission(getContext())) {
            requestPackageUsageStatsPermissions(new UsageStatsCallback(0));
        }
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        super.onStyleChange(style);

        // The permission is checked again on each style change, so the subtitle reflects a grant
        // made while the screen was away.
        boolean granted = UsageStatsUtils.hasUsageStatsPermission(getContext());
        vb.featureSubtitleTv.setText(granted ? R.string.authorized : R.string.unauthorized);
    }


}
