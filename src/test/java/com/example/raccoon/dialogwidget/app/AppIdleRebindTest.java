package com.example.raccoon.dialogwidget.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App's first idle moment after start rebinds the notification listener when the user gave access. */
@RunWith(RobolectricTestRunner.class)
public class AppIdleRebindTest {

    @Test
    public void firstIdleRebindsTheNotificationListener() {
        Application app = RuntimeEnvironment.getApplication();
        // flattenToString gives the package/class form that the setting holds.
        ComponentName listener = new ComponentName(app, CommNotificationListenerService.class);
        // This secure setting lists the listeners the user gave notification access; the rebind
        // only happens for a listed one.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listener.flattenToString());
        // the main thread handles a message, then goes idle (Robolectric runs idle handlers only after one)
        new Handler(Looper.getMainLooper()).post(() -> { });
        shadowOf(Looper.getMainLooper()).idle();
        // disabled, then enabled again: the system binds the service anew
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(listener));
    }
}
