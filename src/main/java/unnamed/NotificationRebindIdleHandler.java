/*
 * Idle callback for the main message queue: it asks the app to refresh its account if due, then,
 * when the notification listener permission is granted, turns the listener service component off
 * and on again. Failures in the permission check or the toggle are logged and go no further.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.MessageQueue;
import android.util.Log;

import com.example.raccoon.dialogwidget.app.App;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;

public final class NotificationRebindIdleHandler implements MessageQueue.IdleHandler {
    public final App app;

    public NotificationRebindIdleHandler(App app) {
        this.app = app;
    }

    @Override
    public final boolean queueIdle() {
        BaseApp.Companion companion = App.Companion;
        // Runs outside the try, so an exception here is not caught by this handler.
        app.refreshAccountIfDue();
        try {
            boolean hasNotificationListenerPermission = NotificationPermissionUtils.isNotificationListenerEnabled(app);
            Logger.log(Log.DEBUG, "App", "hasNotificationListenerPermission=" + hasNotificationListenerPermission);
            if (hasNotificationListenerPermission) {
                Logger.info("rebind NotificationListenerService");
                PackageManager packageManager = app.getPackageManager();
                ComponentName componentName = new ComponentName(app, CommNotificationListenerService.class);
                // Disabling and then re-enabling the listener component makes the system bind the
                // service again.
                packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
        } catch (Throwable e) {
            Logger.error("notification rebind service", e.getLocalizedMessage());
        }
        // Returning false removes this handler from the queue, so it runs once per registration.
        return false;
    }
}
