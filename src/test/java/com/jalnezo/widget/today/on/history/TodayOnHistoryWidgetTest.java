/*
 * Places a today-in-history widget that loads its events from a local AppServer started by the
 * test. The widget's first render shows the empty tips panel in the style's font colour. A tap on
 * the panel triggers the load, and the test polls the center's list factory until rows arrive and
 * then polls the slot until the panel is gone. A replayed row tap must start a web search.
 * renderOnLooperThread and tapSent are shared helpers, also called by the other widget tests.
 */
package com.jalnezo.widget.today.on.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import java.lang.reflect.Field;
import java.util.concurrent.Executors;

import kotlin.LazyKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import server.AppServer;
import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class TodayOnHistoryWidgetTest {

    private AppServer server;

    @After
    public void stop() {
        // The null check covers a test that failed before the server started.
        if (server != null) server.stop();
    }

    /**
     * A launcher applies a list widget's views on a thread with a looper; Robolectric's applies
     * them on the centre's render thread, so that thread gets one.
     */
    public static void renderOnLooperThread(AppWidgetCenter center) throws Exception {
        // Reflection on the backing field of a Kotlin lazy property, so this depends on the field
        // name executorService$delegate staying as it is; lazyOf stores an executor that is
        // already initialized.
        Field delegate = AppWidgetCenter.class.getDeclaredField("executorService$delegate");
        delegate.setAccessible(true);
        // The thread factory wraps the executor's worker loop: Looper.prepare runs once on the new
        // thread, and then every task queued to the executor runs on a thread that has a looper.
        delegate.set(center, LazyKt.lazyOf(Executors.newSingleThreadExecutor(r -> new Thread(() -> {
            Looper.prepare();
            r.run();
        }))));
    }

    /** The click intent a tap sent to the core service (App's own start of the service comes first). */
    public static Intent tapSent(Application app) {
        // Walks the queue of started services, skipping each one that is not a click, and returns
        // null when no click intent is left.
        Intent intent = shadowOf(app).getNextStartedService();
        while (intent != null && !"action_widget_click".equals(intent.getAction())) {
            intent = shadowOf(app).getNextStartedService();
        }
        return intent;
    }

    @Test
    public void placedWidgetLoadsTodayFromTheServerAndSearchesATappedEvent() throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl reports the one in use.
        server = AppServer.start(0);
        server.setTodayOnHistory("[{\"date\":\"1969年7月20日\",\"title\":\"阿波罗11号登月\",\"eventId\":\"1\"},"
                + "{\"date\":\"1949年10月1日\",\"title\":\"开国大典\",\"eventId\":\"2\"}]");
        // Set before the center starts and the widget is bound, so the widget's requests go to the
        // local server.
        System.setProperty("raccoon.api.base", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        renderOnLooperThread(center);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        WidgetStyle style = new WidgetStyle();
        // An opaque ARGB colour, compared exactly against the tips text colour below.
        style.put("font_color", 0xFF112233);
        center.saveFavorite("history-serial", 57, style);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "history-serial");

        // nothing cached yet: the tips panel, in the user's font colour
        TextView tips = ConfigWidgetTest.rendered(launcher, id, R.id.tips_title).findViewById(R.id.tips_title);
        assertEquals(0xFF112233, tips.getCurrentTextColor());

        // a tap on the panel asks the server, through the core service's intent
        launcher.getViewFor(id).findViewById(R.id.empty).performClick();
        Intent tap = tapSent(app);
        // invoke returns true only when the center handled the intent.
        assertTrue(center.invoke(app, tap));
        RemoteViewsService.RemoteViewsFactory list = null;
        // Up to 100 rounds of 50 ms; the factory is fetched again on each round because it may be
        // null or empty until the load finishes, and onDataSetChanged reloads its rows.
        for (int i = 0; i < 100 && (list == null || list.getCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            list = center.getWidgetRemoteViewsFactory(id, "history-serial", "today_on_history");
            list.onDataSetChanged();
        }
        assertEquals(2, list.getCount());
        View row = list.getViewAt(0).apply(app, null);
        // Row 0 is the event listed second in the server's JSON, so the list is not shown in the
        // order the server sent.
        assertEquals("开国大典", ((TextView) row.findViewById(R.id.history_title)).getText().toString());
        // and the slot is drawn again without the panel
        for (int i = 0; i < 100 && launcher.getViewFor(id).findViewById(R.id.empty).getVisibility() != View.GONE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();
        assertEquals(View.GONE, launcher.getViewFor(id).findViewById(R.id.empty).getVisibility());

        // a row's tap (the list's template filled in by the row) runs a web search for its title
        Intent itemTap = new Intent("action_widget_item_click")
                .putExtra("_system_widget_id", id).putExtra("_widget_id", 57)
                .putExtra("_widget_serial_id", "history-serial").putExtra("_listview", R.id.history_list)
                .putExtra("_view_id", R.id.item_parent_layout).putExtra("_pos", 0).putExtra("_word", "开国大典");
        center.invoke(app, itemTap);
        Intent search = shadowOf(app).getNextStartedActivity();
        assertNotNull(search);
        // The search is started as an activity whose data string must end with the wd query value
        // the assertion expects.
        assertTrue(search.getDataString().endsWith("wd=%E5%BC%80%E5%9B%BD%E5%A4%A7%E5%85%B8"));
    }
}
