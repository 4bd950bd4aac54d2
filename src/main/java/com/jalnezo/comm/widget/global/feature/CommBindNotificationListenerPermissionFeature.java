/*
 * Shows whether notification listener access is granted and lets the user start the request from
 * the row. onInit wires the click and long-click handlers. If access is off, it starts the request
 * at once and passes notifyStyle as the callback so the style refreshes afterward. onStyleChange
 * sets the subtitle to authorized or unauthorized.
 */
package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBindNotificationListenerPermissionBinding;

import unnamed.ClickRouter;
import unnamed.PermissionClickListener;
import unnamed.NotificationPermissionUtils;
import unnamed.WidgetStyle;

public class CommBindNotificationListenerPermissionFeature extends AbsVBFeature<CommViewFeatureBindNotificationListenerPermissionBinding> {

    @Override
    public final void onInit(WidgetStyle style) {
        vb.entryBindNotificationListenerLayout.setOnClickListener(new ClickRouter(3, this));
        vb.entryBindNotificationListenerLayout.setOnLongClickListener(new PermissionClickListener(this, 1));

        if (!NotificationPermissionUtils.isNotificationListenerEnabled(getContext())) {
            requestBindNotificationListenerServicePermission(this::notifyStyle);
        }

    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        super.onStyleChange(style);
        // The status comes from the system, not from the style, so it reflects changes made
        // outside the widget.
        boolean isOpen = NotificationPermissionUtils.isNotificationListenerEnabled(getContext());
        vb.featureSubtitleTv.setText(isOpen?R.string.authorized:R.string.unauthorized);
    }
}
