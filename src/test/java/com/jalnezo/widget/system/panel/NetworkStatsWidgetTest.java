/*
 * Tests the network traffic widgets with a shadowed NetworkStatsManager. The shadow answers the
 * device summary query from one static bucket: the bucket for windows that start at or before
 * today's midnight, an empty one for windows that start later. The first test starts with usage
 * access denied and checks the authorise prompt and the design screen a tap opens. It then allows
 * access, sets 3 GiB received and 512 MiB sent, and places the month, today and two heat-map
 * variants. It checks their figures and that taps switch each to Wi-Fi or to the month's total.
 * The second test opens the heat-map design and checks the colours its family buttons write into
 * the style.
 */
package com.jalnezo.widget.system.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.IInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignFullActivity;
import com.jalnezo.comm.widget.global.feature.CommHeatMapChunkColorFeature;
import com.jalnezo.comm.widget.global.feature.CommNetworkStatsStyleFeature;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppPreferences2;
import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.WidgetDesign;
import unnamed.ByteFormatter;
import unnamed.CalendarCacheManager;
import unnamed.WidgetStyle;

/**
 * Every test in the class runs with ShadowStatsManager standing in for NetworkStatsManager's
 * summary query.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NetworkStatsWidgetTest.ShadowStatsManager.class)
public class NetworkStatsWidgetTest {

    /** Design previews are built on the preview executor: none may reach the next test's main looper. */
    @After
    public void previewsDone() {
        WidgetDesignActivityTest.awaitPreview();
    }

    /** The system's traffic summary, as a test sets it, all used at today's midnight: a window that begins later holds none. */
    @Implements(NetworkStatsManager.class)
    public static class ShadowStatsManager {
        /**
         * The field is shared by every query, and a test sets it before placing the widgets that
         * read it.
         */
        static NetworkStats.Bucket summary;

        @Implementation
        protected NetworkStats.Bucket querySummaryForDevice(int networkType, String subscriberId, long startTime, long endTime) {
            // Builds today's midnight in the default time zone. A query starting on the 1st at
            // 00:00, or today at exactly 00:00, gets the summary; one starting today at 01:00 gets
            // an empty bucket, whose byte counts stay at zero.
            java.util.Calendar midnight = java.util.Calendar.getInstance();
            midnight.set(midnight.get(java.util.Calendar.YEAR), midnight.get(java.util.Calendar.MONTH), midnight.get(java.util.Calendar.DAY_OF_MONTH), 0, 0, 0);
            // Milliseconds are cleared separately because the Calendar.set overload with year to
            // second leaves them at the current value.
            midnight.set(java.util.Calendar.MILLISECOND, 0);
            return startTime <= midnight.getTimeInMillis() ? summary : ReflectionHelpers.callConstructor(NetworkStats.Bucket.class);
        }
    }

    private ShadowAppWidgetManager launcher;

    /**
     * Saves a favourite with an empty style under the serial and binds a new launcher slot to it;
     * the widget id picks which variant renders. Distinct serials give each placement its own
     * favourite, so 150 is placed both as stats-3 and as stats-3b.
     */
    private int place(int widgetId, String serial) {
        AppWidgetCenter.get().saveFavorite(serial, widgetId, new WidgetStyle());
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        AppWidgetCenter.get().bindWidget(id, serial);
        return id;
    }

    /**
     * Reads the text of the TextView inside the view that ConfigWidgetTest.rendered returns.
     */
    private String text(int id, int viewId) throws InterruptedException {
        return ((TextView) ConfigWidgetTest.rendered(launcher, id, viewId).findViewById(viewId)).getText().toString();
    }

    /** Taps a view of the placed widget and waits until the given view shows the expected text. */
    private void tapUntil(Application app, int id, int tapped, int viewId, String expected) throws InterruptedException {
        launcher.getViewFor(id).findViewById(tapped).performClick();
        assertTrue(AppWidgetCenter.get().invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        // Up to 200 rounds of 50 ms, about 10 s, idling the main looper between reads.
        for (int i = 0; i < 200 && !expected.equals(((TextView) launcher.getViewFor(id).findViewById(viewId)).getText().toString()); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();
        assertEquals(expected, ((TextView) launcher.getViewFor(id).findViewById(viewId)).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void monthTrafficAsksForUsageAccessThenShowsTheSystemsFigures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        // A null proxy for INetworkStatsService is registered under the service name so the system
        // service can be obtained. The figures the widgets read come from ShadowStatsManager
        // instead.
        Class<IInterface> service = (Class<IInterface>) Class.forName("android.net.INetworkStatsService");
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, service, ReflectionHelpers.createNullProxy(service));

        // without usage access: it says so, and a tap opens its design to grant it
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Usage stats access is denied for this app's uid, so the first placement shows the
        // authorise prompt in its unit field.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        int month = place(150, "stats-3");
        assertEquals(app.getString(R.string.network_stats_permission_click_authorize), text(month, R.id.net_num_unit_tv));
        launcher.getViewFor(month).findViewById(R.id.parent_layout).performClick();
        assertTrue(AppWidgetCenter.get().invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        // The tap opens the full design screen.
        assertEquals(WidgetDesignFullActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // with access and the system's figures: the month's total, with upload and download apart
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Sets 3 GiB received and 512 MiB sent: 3072 + 512 = 3584 MiB, shown as 3.5 GB. Upload ↑
        // comes from the sent bytes and download ↓ from the received ones.
        NetworkStats.Bucket bucket = ReflectionHelpers.callConstructor(NetworkStats.Bucket.class);
        ReflectionHelpers.setField(bucket, "mRxBytes", 3L * 1024 * 1024 * 1024);
        ReflectionHelpers.setField(bucket, "mTxBytes", 512L * 1024 * 1024);
        ShadowStatsManager.summary = bucket;
        // This placement is made after access is allowed and the summary is set, under its own
        // serial.
        int withData = place(150, "stats-3b");
        assertEquals("3.5", text(withData, R.id.net_num_tv));
        View view = launcher.getViewFor(withData);
        assertEquals("GB", ((TextView) view.findViewById(R.id.net_num_unit_tv)).getText().toString());
        assertEquals("↑512.0MB ↓3.0GB", ((TextView) view.findViewById(R.id.up_down_info_tv)).getText().toString());
        // today and this month: the same figures, with the bar in its two parts; a tap on the top switches to Wi-Fi
        int today = place(138, "stats-2");
        assertEquals("3.5", text(today, R.id.today_num_tv));
        view = launcher.getViewFor(today);
        assertEquals("3.5", ((TextView) view.findViewById(R.id.cur_month_num_tv)).getText().toString());
        assertEquals(2, ((ViewGroup) view.findViewById(R.id.today_progress_layout)).getChildCount());
        assertEquals(app.getString(R.string.network_stats_today_mobile_traffic), ((TextView) view.findViewById(R.id.today_title_tv)).getText().toString());
        view.findViewById(R.id.top_layout).performClick();
        assertTrue(AppWidgetCenter.get().invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        // Polls up to 100 times at 50 ms, about 5 s, until the title reads as Wi-Fi traffic.
        for (int i = 0; i < 100 && !app.getString(R.string.network_stats_today_wifi_traffic).equals(
                ((TextView) launcher.getViewFor(today).findViewById(R.id.today_title_tv)).getText().toString()); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();
        assertEquals(app.getString(R.string.network_stats_today_wifi_traffic), ((TextView) launcher.getViewFor(today).findViewById(R.id.today_title_tv)).getText().toString());

        // the heat maps: today's figure above this month's grid of days, read day by day; a tap on
        // the figure turns to the month's total (every day so far gave the same bucket)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Each day of the month so far reads the same 3584 MiB bucket, so the month total is that
        // times the day of month; on the 10th, for example, that is 35840 MiB, or 35 GiB. The
        // first element of the formatted parts is the figure compared below.
        String monthTotal = ByteFormatter.formatParts(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH) * (3584L * 1024 * 1024))[0];
        int heat = place(139, "stats-1");
        assertEquals("3.5", text(heat, R.id.cur_num_tv));
        view = launcher.getViewFor(heat);
        assertEquals(app.getString(R.string.network_stats_today) + app.getString(R.string.network_stats_mobile_traffic),
                ((TextView) view.findViewById(R.id.cur_title_tv)).getText().toString());
        // The grid must hold one child for each entry of the calendar list.
        int cells = CalendarCacheManager.getInstance().getCalendarList().size();
        assertEquals(cells, ((ViewGroup) view.findViewById(R.id.grid_layout)).getChildCount());
        // A tap on the top must turn cur_num_tv from today's 3.5 to the month's total.
        tapUntil(app, heat, R.id.top_layout, R.id.cur_num_tv, monthTotal);
        int heat2 = place(156, "stats-4");
        // This variant puts title, figure and unit in one text: today's traffic, then " 3.5 GB".
        assertEquals(app.getString(R.string.network_stats_today) + app.getString(R.string.network_stats_traffic) + " 3.5 GB",
                text(heat2, R.id.cur_info_tv));
        assertEquals(cells, ((ViewGroup) launcher.getViewFor(heat2).findViewById(R.id.grid_layout)).getChildCount());
        tapUntil(app, heat2, R.id.bottom_layout, R.id.cur_info_tv,
                app.getString(R.string.network_stats_this_month) + app.getString(R.string.network_stats_traffic) + " " + monthTotal + " GB");
    }

    @Test
    public void heatMapDesignSetsTheColoursOfAFamily() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        // The widget is registered before the design screen for id 139 opens, so the screen can
        // find it.
        AppWidgetCenter.get().register(NetworkStatsWidget.class);
        Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 139);
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        CommHeatMapChunkColorFeature chunks = null;
        CommNetworkStatsStyleFeature styles = null;
        // Every feature of the design fragment's pages is scanned, keeping the last feature found
        // of each of the two types.
        for (WidgetDesign.PageBuilder page : ((DesignFragment) design.getSupportFragmentManager().findFragmentByTag("design")).pages) {
            for (BaseFeature feature : page.features) {
                chunks = feature instanceof CommHeatMapChunkColorFeature ? (CommHeatMapChunkColorFeature) feature : chunks;
                styles = feature instanceof CommNetworkStatsStyleFeature ? (CommNetworkStatsStyleFeature) feature : styles;
            }
        }
        // the chunk colours of the green family; then the blue style: dark background, light font, its chunks
        chunks.vb.styleLayout.findViewWithTag("green").performClick();
        ShadowLooper.idleMainLooper();
        WidgetStyle style = design.designViewModel.style.getValue();
        // The green family writes its six chunk colours, light to dark, as one comma-separated
        // string.
        assertEquals("#c8e6c9,#81c784,#66bb6a,#4caf50,#43a047,#388e3c", style.get("", String.class, "heat_map_colors"));
        // The blue style sets the chunk colours, the background and the font colour together.
        styles.vb.styleLayout.findViewWithTag("blue").performClick();
        ShadowLooper.idleMainLooper();
        style = design.designViewModel.style.getValue();
        assertEquals("#bbdefb,#64b5f6,#42a5f5,#2196f3,#1e88e5,#1976d2", style.get("", String.class, "heat_map_colors"));
        assertEquals("color://" + Color.parseColor("#0d47a1"), style.get("", String.class, "bg"));
        assertEquals(Color.parseColor("#e3f2fd"), (int) style.get(0, int.class, "font_color"));
    }
}
