/*
 * Starts the widget center, places a 2x1 widget and launches AppCoreService through
 * launchCoreService. The service is then built from the intent the application actually started,
 * and it must post a foreground notification. Screen-off and screen-on broadcasts must pause and
 * then resume the placed widget. A configuration change with a larger font scale must make the
 * launcher show a newly created view for the slot, which happens only after a delayed re-render
 * from a background thread.
 */
package com.example.raccoon.dialogwidget.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.sdk.SDKWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;

@RunWith(RobolectricTestRunner.class)
public class AppCoreServiceTest {

    @Test
    public void foregroundServicePausesOnScreenOffAndRerendersOnConfigurationChange() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);
        // The slot must show the placeholder layout before the service starts, so the later
        // changes apply to a widget that is already running.
        ConfigWidgetTest.rendered(launcher, id, R.id.wgt_id_tv);

        AppWidgetCenter.get().launchCoreService(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AppCoreService.class.getName(), started.getComponent().getClassName());
        // Building the service from the started intent runs the path a device would take.
        // startCommand passes flags 0 and start id 1.
        AppCoreService service = Robolectric.buildService(AppCoreService.class, started).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        // The running widget is looked up by its launcher id, so the pause state is read from the
        // same object the service controls.
        SDKWidget widget = AppWidgetCenter.get().getRunningWidgetBySystemId(id).widget;
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Broadcasts are delivered on the main looper, so it must be idled before the receivers'
        // effect can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(widget.isPause());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(widget.isPause());

        // With views recreated on every update, each re-render yields a new view object, so the
        // identity check below can detect it.
        launcher.setAlwaysRecreateViewsDuringUpdate(true);
        View before = launcher.getViewFor(id);
        Configuration bigger = new Configuration(app.getResources().getConfiguration());
        // A font scale of 1.5 differs from the current configuration's, so the service sees a real
        // change.
        bigger.fontScale = 1.5f;
        service.onConfigurationChanged(bigger);
        // the widgets are re-rendered two seconds later, from the background thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Polls up to 100 times at 50 ms, idling the main looper each pass, because the re-render
        // is posted back from the background thread.
        for (int i = 0; i < 100 && launcher.getViewFor(id) == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();
        assertNotSame(before, launcher.getViewFor(id));
    }
}
