package com.jalnezo.comm.widget.global.receiver;

import android.app.admin.DeviceAdminReceiver;

/**
 * Device admin component; while it is an active admin, the lock-screen tap action may lock the
 * screen.
 */
public class DeviceReceiver extends DeviceAdminReceiver {
}
