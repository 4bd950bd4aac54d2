/*
 * Shows the icon and label of the app whose package name is stored under
 * "launch_app_package_name". onInit wires the chooser and clear buttons, and onStyleChange redoes
 * the lookup on each style change.
 */
package com.jalnezo.comm.widget.global.feature;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureLaunchAppBinding;

import unnamed.GlideUrlModel;
import unnamed.SwitchClickListener;
import unnamed.WidgetStyle;
import unnamed.SwitchClickListener2;

public class CommLaunchAppFeature extends AbsVBFeature<CommViewFeatureLaunchAppBinding> {

    @Override
    public final void onInit(WidgetStyle style) {
        vb.featureTitleTv.setText(null);
        vb.appListBtnLayout.setOnClickListener(new SwitchClickListener(3, this));
        vb.clear.setOnClickListener(new SwitchClickListener2(4, this));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // With no stored value this app's own package is used; an empty string returns early and
        // leaves the current icon and label in place.
        String pkgName = style.get(getContext().getPackageName(), String.class, "launch_app_package_name");
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        // The current drawable is the placeholder, so the old icon stays until Glide finishes.
        Glide.with(getContext()).load(new GlideUrlModel(pkgName)).placeholder(vb.apkIcon.getDrawable()).into(vb.apkIcon);
        try {
            PackageManager pm = getContext().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            vb.apkLabel.setText(packageInfo.applicationInfo.loadLabel(pm).toString());
        } catch (Exception e) {
            e.printStackTrace();
            vb.apkLabel.setText(R.string.unknown_app);
        }
    }
}
