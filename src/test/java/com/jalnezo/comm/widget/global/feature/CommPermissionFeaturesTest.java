/*
 * Checks the two permission features on widget designs: usage access on design 144 and
 * notification-listener access on design 28. For each, the subtitle reads unauthorized, a long
 * press on the entry starts that permission's settings screen, and once access is granted a
 * freshly opened design reads authorized. `open()` builds a new design activity on every call, so
 * each lookup sees the permission state at that moment. `longPress()` reads what the design's
 * activity started.
 */
package com.jalnezo.comm.widget.global.feature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.notification.box.NotificationBoxWidget;
import com.jalnezo.widget.usage.stats.AppUsageStats6Widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.WidgetDesign;

@RunWith(RobolectricTestRunner.class)
public class CommPermissionFeaturesTest {

    @SuppressWarnings("unchecked")
    private static <T extends BaseFeature> T open(Application app, int widgetId, Class<T> type) {
        Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", widgetId);
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DesignFragment design = (DesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
        for (WidgetDesign.PageBuilder page : design.pages) {
            for (BaseFeature feature : page.features) {
                if (type.isInstance(feature)) {
                    return (T) feature;
                }
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Long-presses the entry and gives the last screen the design started. */
    private static String longPress(BaseFeature feature, android.view.View entry) {
        entry.performLongClick();
        Intent started = null;
        // Drains every recorded start from the feature's activity and keeps the last one; at least
        // one start must be recorded, since its action is read.
        for (Intent next; (next = shadowOf((android.app.Activity) feature.getContext()).getNextStartedActivity()) != null; ) {
            started = next;
        }
        return started.getAction();
    }

    @Test
    public void permissionEntriesOpenTheirSettingsAndShowWhetherGranted() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter.get().register(AppUsageStats6Widget.class);
        AppWidgetCenter.get().register(NotificationBoxWidget.class);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Marks the usage-stats app-op as ignored for this app's uid and package, so usage access
        // reads as not granted.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);

        // usage access, on a usage-stats design: not granted, and a long press opens its settings
        CommAppUsageStatsPermissionFeature usage = open(app, 144, CommAppUsageStatsPermissionFeature.class);
        assertEquals(app.getString(R.string.unauthorized), usage.vb.featureSubtitleTv.getText().toString());
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, longPress(usage, usage.vb.entryAppUsageStatsLayout));
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // After the mode changes to allowed, a new design is opened so the feature reads the new
        // state.
        usage = open(app, 144, CommAppUsageStatsPermissionFeature.class);
        assertEquals(app.getString(R.string.authorized), usage.vb.featureSubtitleTv.getText().toString());

        // notification access, on the notification box's design: the same
        CommBindNotificationListenerPermissionFeature listener = open(app, 28, CommBindNotificationListenerPermissionFeature.class);
        assertEquals(app.getString(R.string.unauthorized), listener.vb.featureSubtitleTv.getText().toString());
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, longPress(listener, listener.vb.entryBindNotificationListenerLayout));
        // Listing this app's listener service, as a flattened component name, in the secure
        // "enabled_notification_listeners" setting is what makes notification access read as
        // granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, CommNotificationListenerService.class).flattenToString());
        listener = open(app, 28, CommBindNotificationListenerPermissionFeature.class);
        assertEquals(app.getString(R.string.authorized), listener.vb.featureSubtitleTv.getText().toString());
    }
}
