/*
 * Lets the user choose a specific music app for the widget. onInit fills in the title and tip text
 * and attaches listeners to the select and clear views. pickMusicApp opens MusicAppActivity and
 * stores the returned package under "launch_app_package_name". onStyleChange shows that app's icon
 * and label, or hides the block when no package is set. The static helpers let other code read the
 * stored package, and when it is empty they fall back to the "cur_music_pkg" entry of a
 * WidgetStore.
 */
package com.jalnezo.widget.music.feature;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureLaunchBinding;

import android.app.Activity;
import android.content.Intent;

import com.jalnezo.comm.widget.global.activity.MusicAppActivity;

import unnamed.WidgetStore;
import unnamed.GlideUrlModel;
import unnamed.SwitchClickListener;
import unnamed.WidgetStyle;
import unnamed.ActionClickListener2;

/**
 * 指定特出音乐APP
 */
public class MusicAppFeature extends AbsVBFeature<CommViewFeatureLaunchBinding> {

    /**
     * onInit shows this in featureTitleTv; it stays null when the no-argument constructor is used.
     */
    public String title;

    public MusicAppFeature() {
    }


    public MusicAppFeature(String title) {
        this.title = title;
    }

    /**
     * 获取配置中的启动APP包名（未解析）
     */
    public static String getLaunchPackageName(unnamed.WidgetStyle styleState) {
        return styleState.get(null, String.class, "launch_app_package_name");
    }

    /**
     * 获取解析后的包名
     * 根据配置获取全局配置的包名
     */
    public static String resolvePackageName(unnamed.WidgetStore featureStore, unnamed.WidgetStyle styleState) {
        String pkgName = getLaunchPackageName(styleState);
        // An empty or null configured package falls back to the store's "cur_music_pkg" entry;
        // null is passed as that call's second argument, so the result can still be null.
        if (TextUtils.isEmpty(pkgName)) {
            pkgName = featureStore.getString("cur_music_pkg", null);
        }
        return pkgName;
    }

    @Override
    public final void onInit(unnamed.WidgetStyle value) {
        vb.featureTitleTv.setText(title);
        vb.tipTv.setText("未指定音乐APP时，将显示&控制当前正播放的音乐APP。\n\n请确保音乐APP的通知权限已打开，否则无法正常刷新小组件。");
        vb.tipTv.setVisibility(View.VISIBLE);
        vb.selectAction.setOnClickListener(new ActionClickListener2(13, this));
        vb.clear.setOnClickListener(new SwitchClickListener(16, this));
    }

    // The app picked on the music app screen is kept as this widget's app.
    public void pickMusicApp() {
        Intent intent = new Intent(getContext(), MusicAppActivity.class);
        // The style is written only on RESULT_OK with a non-null Intent, so a cancelled pick
        // leaves the stored package unchanged.
        getSuperFragment().startForResult(intent, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null) {
                notifyStyle("launch_app_package_name", data.getStringExtra("pkg"));
            }
        });
    }

    @Override
    public final void onStyleChange(unnamed.WidgetStyle value) {
        String packageName = getLaunchPackageName(value);
        if (!TextUtils.isEmpty(packageName)) {
            vb.wrapApk.setVisibility(View.VISIBLE);

            // The icon is loaded by package name through GlideUrlModel, and the current drawable
            // serves as the placeholder so the previous icon stays visible while the load runs.
            Glide.with(getContext())
                    .load(new unnamed.GlideUrlModel(packageName))
                    .placeholder(vb.apkIcon.getDrawable())
                    .into(vb.apkIcon);
            // If the package cannot be resolved (for example, when it is not installed), the
            // lookup throws and the label falls back to unknown_app; the icon load above is not
            // affected.
            try {
                PackageManager packageManager = getContext().getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                vb.apkLabel.setText(packageInfo.applicationInfo.loadLabel(packageManager).toString());
            } catch (Exception e) {
                e.printStackTrace();
                vb.apkLabel.setText(getContext().getString(R.string.unknown_app));
            }

        } else {
            // With no package configured, the whole icon and label block is hidden.
            vb.wrapApk.setVisibility(View.GONE);
        }
    }
}
