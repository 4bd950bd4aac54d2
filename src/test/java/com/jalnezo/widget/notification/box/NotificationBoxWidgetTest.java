/*
 * Tests the notification box widget (favourite "box", id 28) in two states. Without
 * notification-listener access, the widget's empty view shows a permission message, and a tap on
 * it opens the design screen. After the app's listener is enabled in secure settings, two
 * notifications are posted straight into CommNotificationListenerService. The list factory that
 * SDKRemoteViewsService builds for the "notification_box" adapter must then return both of them,
 * newest first.
 */
package com.jalnezo.widget.notification.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.sdk.SDKRemoteViewsService;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class NotificationBoxWidgetTest {

    @Test
    public void boxAsksForAccessThenListsTheListenersNotificationsNewestFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        TodayOnHistoryWidgetTest.renderOnLooperThread(AppWidgetCenter.get());
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        AppWidgetCenter.get().saveFavorite("box", 28, new WidgetStyle());
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        AppWidgetCenter.get().bindWidget(id, "box");

        // without notification access the empty view asks for it, and a tap on it opens the design
        TextView title = ConfigWidgetTest.rendered(launcher, id, R.id.notification_title).findViewById(R.id.notification_title);
        // The title comes from the not_has_notify_permissions resource string, so the check holds
        // whatever locale is active.
        assertEquals(app.getString(R.string.not_has_notify_permissions), title.getText().toString());
        launcher.getViewFor(id).findViewById(R.id.empty).performClick();
        assertTrue(AppWidgetCenter.get().invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        // Matches on part of the class name, so any design activity whose name contains
        // "WidgetDesign" passes.
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().contains("WidgetDesign"));

        // with access, what the listener is posted shows in the box's list, newest first
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + CommNotificationListenerService.class.getName());
        // The service is created directly and fed notifications by hand, so no system delivery is
        // involved.
        CommNotificationListenerService listener = Robolectric.buildService(CommNotificationListenerService.class).create().get();
        listener.onNotificationPosted(posted(app, "chat:1", "Ann", "Lunch?", 1000L));
        // Bob's post time (2000) is later than Ann's (1000), so Bob is expected in row 0.
        listener.onNotificationPosted(posted(app, "mail:2", "Bob", "Report", 2000L));

        Intent intent = new Intent(app, SDKRemoteViewsService.class)
                .putExtra("_system_widget_id", id).putExtra("_widget_serial_id", "box")
                .putExtra("_listview", R.id.notification_list).putExtra("_adapter_name", "notification_box");
        // The service and the factory receive the same intent. Its _adapter_name and
        // _widget_serial_id extras tell the service which list to build.
        RemoteViewsService service = Robolectric.buildService(SDKRemoteViewsService.class, intent).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
        factory.onCreate();
        // Called in the launcher's order: onCreate, then onDataSetChanged to load the rows, and
        // only then getCount.
        factory.onDataSetChanged();
        assertEquals(2, factory.getCount());
        // Used as the parent when each row's RemoteViews is inflated.
        FrameLayout row = new FrameLayout(app);
        assertEquals("Bob", ((TextView) factory.getViewAt(0).apply(app, row).findViewById(R.id.notification_title)).getText().toString());
        assertEquals("Report", ((TextView) factory.getViewAt(0).apply(app, row).findViewById(R.id.notification_content)).getText().toString());
        assertEquals("Ann", ((TextView) factory.getViewAt(1).apply(app, row).findViewById(R.id.notification_title)).getText().toString());
    }

    /**
     * Builds a StatusBarNotification for this app under the current uid and user, with post time
     * time. Both notifications share id 1, so only the tag tells them apart.
     */
    private static StatusBarNotification posted(Application app, String tag, String title, String text, long time) {
        Notification notification = new Notification.Builder(app, "box").setContentTitle(title).setContentText(text)
                .setSmallIcon(R.drawable.ic_send_white_24dp).build();
        return new StatusBarNotification(app.getPackageName(), app.getPackageName(), 1, tag, Process.myUid(), 0,
                notification, Process.myUserHandle(), null, time);
    }
}
