package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.MessageQueue;

import com.example.raccoon.dialogwidget.app.App;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;

public final class NotificationRebindIdleHandler implements MessageQueue.IdleHandler {
    public final App app;

    public NotificationRebindIdleHandler(App app) {
        this.app = app;
    }

    /**
     * Runs on the first idle of the message queue. Returning false removes the handler, so this
     * happens once.
     */
    @Override
    public final boolean queueIdle() {
        BaseApp.Companion companion = App.Companion;
        App app = this.app;
        app.refreshAccountIfDue();
        try {
            boolean hasNotificationListenerPermission = NotificationPermissionUtils.isNotificationListenerEnabled(app);
            Logger.log(3, "App", "hasNotificationListenerPermission=" + hasNotificationListenerPermission);
            if (hasNotificationListenerPermission) {
                Logger.info("rebind NotificationListenerService");
                PackageManager packageManager = app.getPackageManager();
                ComponentName componentName = new ComponentName(app, CommNotificationListenerService.class);
                // Disabling (2) and then re-enabling (1) the listener component with DONT_KILL_APP
                // (1) makes the system bind the service again.
                packageManager.setComponentEnabledSetting(componentName, 2, 1);
                packageManager.setComponentEnabledSetting(componentName, 1, 1);
            }
        } catch (Throwable e) {
            Logger.error("notification rebind service", e.getLocalizedMessage());
        }
        return false;
    }
}
