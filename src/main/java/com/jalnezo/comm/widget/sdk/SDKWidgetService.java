/*
 * Base service for widget providers that listens for screen on and off broadcasts while it is
 * alive and passes each non-null start intent to AppWidgetCenter. The screen state flag and the
 * listener list are static, so ScreenReceiver, which updates and notifies them, shares a single
 * copy with all other code.
 */
package com.jalnezo.comm.widget.sdk;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

import unnamed.ReceiverRegistrar;

public abstract class SDKWidgetService extends Service {

    public final ScreenReceiver screenReceiver;
    public static boolean isScreenOff;
    public static final ArrayList screenOffListeners;

    static {
        screenOffListeners = new ArrayList<>();
    }

    public SDKWidgetService() {
        this.screenReceiver = new ScreenReceiver();
    }

    public void onCreate() {
        super.onCreate();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        // The receiver is registered here and unregistered in onDestroy, so it gets screen events
        // only while the service exists.
        ReceiverRegistrar.registerReceiver(this, this.screenReceiver, intentFilter);
    }

    public void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(this.screenReceiver);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service restarted by the system can receive a null intent; such a start goes to the
        // base class without being dispatched.
        if (intent != null) {
            AppWidgetCenter.get().invoke(this, intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public abstract static class ScreenOffListener {
        public void screenOffChange(boolean isScreenOff) {
        }
    }
}
