/*
 * Shows whether the notification-listener permission is granted and asks for it when needed.
 * onInit attaches click and long-click handlers to the entry row and, if the listener is not
 * enabled, requests permission to bind the listener service. onStyleChange sets the subtitle to
 * authorized or unauthorized.
 */
package com.jalnezo.widget.music.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.music.databinding.AppwidgetMusicViewFeatureMusicPermissionBinding;

import unnamed.LongClickRouter;
import unnamed.MultiClickListener2;
import unnamed.NotificationPermissionCallback;
import unnamed.NotificationPermissionUtils;
import unnamed.WidgetStyle;

/**
 * 音乐权限
 */
public class MusicPermissionFeature extends AbsVBFeature<AppwidgetMusicViewFeatureMusicPermissionBinding> {
    @Override
    public final void onInit(unnamed.WidgetStyle value) {
        vb.entryMusicLayout.setOnClickListener(new MultiClickListener2(10, this));
        vb.entryMusicLayout.setOnLongClickListener(new LongClickRouter(this, 1));
        if (!NotificationPermissionUtils.isNotificationListenerEnabled(getContext())) {
            requestBindNotificationListenerServicePermission(new NotificationPermissionCallback());
        }
    }

    @Override
    public final void onStyleChange(unnamed.WidgetStyle value) {
        // The state is checked again on each style change rather than cached, so a grant made
        // later in system settings is reflected in the subtitle.
        boolean enabled = NotificationPermissionUtils.isNotificationListenerEnabled(getContext());
        vb.featureSubtitleTv.setText(enabled ? R.string.authorized : R.string.unauthorized);
    }

}
