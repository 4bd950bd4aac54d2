/*
 * Shows and requests the Bluetooth connect permission. Below API 31 the whole row is hidden and no
 * listeners are set. onStyleChange reads the permission from the system through
 * CommPickBluetoothFeature and labels the subtitle authorized or unauthorized.
 */
package com.jalnezo.comm.widget.global.feature;

import android.os.Build;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommFeatureBluetoothPermissionBinding;

import unnamed.BluetoothPermissionLongClick;
import unnamed.WidgetStyle;
import unnamed.MiscTaskRunnable;
import unnamed.SwitchClickListener2;

public class CommBluetoothPermissionFeature extends AbsVBFeature<CommFeatureBluetoothPermissionBinding> {

    @Override
    public final void onInit(WidgetStyle style) {
        // API 31 is where Bluetooth connect became a runtime permission, so older devices have
        // nothing to request.
        if (Build.VERSION.SDK_INT >= 31) {
            vb.entryPermission.setOnClickListener(new SwitchClickListener2(2, this));
            vb.entryPermission.setOnLongClickListener(new BluetoothPermissionLongClick(this));

            // If the permission is not yet granted, the request starts as soon as the feature is
            // first shown.
            if (!CommPickBluetoothFeature.hasBluetoothConnectPermission(getContext())) {
                requestBluetoothConnectPermissions(new MiscTaskRunnable(1, this));
            }
            vb.getRoot().setVisibility(View.VISIBLE);
        } else {
            vb.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        boolean isOpen = CommPickBluetoothFeature.hasBluetoothConnectPermission(getContext());
        vb.featureSubtitleTv.setText(isOpen?R.string.authorized:R.string.unauthorized);
    }
}
