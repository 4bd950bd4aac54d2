/*
 * Chooses whether usage stats cover one app or all apps, and lets the user pick that one app.
 * onStyleChange checks the matching toggle and shows the app-picker chip only in single-app mode.
 * The chip opens AppListActivity, and the package name it returns is written to the style as
 * "app_package_name".
 */
package com.jalnezo.widget.usage.stats.feature;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.usage.stats.databinding.AppwidgetUsageStatsViewFeatureStatsTypeBinding;

import android.app.Activity;
import android.content.Intent;

import com.jalnezo.comm.widget.global.activity.AppListActivity;
import unnamed.StatsTypeCheckListener;
import unnamed.WidgetStyle;

public class UsageStatsTypeFeature extends AbsVBFeature<AppwidgetUsageStatsViewFeatureStatsTypeBinding> {

    public static boolean isStatsSingleApp(WidgetStyle style) {
        // An unset value means single-app mode, so a new widget starts by tracking one app.
        return (boolean) style.get(true, boolean.class, "stats_single_app");
    }

    public static String getAppPackageName(WidgetStyle style) {
        // This is null until an app has been picked, so callers must handle a missing package.
        return (String) style.get(null, String.class, "app_package_name");
    }

    @Override
    public final void onInit(WidgetStyle style) {
        // Unlike the other features here, onInit neither clears this listener nor calls
        // onStyleChange. The toggle state therefore comes only from later style changes.
        vb.toggleGroupStatsType.setOnCheckedChangeListener(new StatsTypeCheckListener(this));
        vb.btnSelectOneAppChip.setOnClickListener(v -> pickApp());
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        if (isStatsSingleApp(style)) {
            vb.toggleGroupStatsType.check(R.id.btn_one_app);
            // The chip is GONE rather than INVISIBLE in all-app mode, so it takes no space in the
            // layout.
            vb.btnSelectOneAppChip.setVisibility(View.VISIBLE);
        } else {
            vb.toggleGroupStatsType.check(R.id.btn_all_app);
            vb.btnSelectOneAppChip.setVisibility(View.GONE);
        }
    }

    /** The app list opens; the package it returns under "pkg" is the app whose time shows. */
    public final void pickApp() {
        Intent intent = new Intent(getContext(), AppListActivity.class);
        getSuperFragment().launchForResult(intent, (resultCode, data) -> {
            // A cancelled pick or a missing result Intent leaves the style unchanged. If the
            // result has no "pkg" extra, getStringExtra gives null and null is stored.
            if (resultCode == Activity.RESULT_OK && data != null) {
                notifyStyle("app_package_name", data.getStringExtra("pkg"));
            }
        });
    }
}
