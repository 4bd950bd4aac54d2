package com.jalnezo.widget.system.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.IInterface;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignFullActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NetworkStatsWidgetTest.ShadowStatsManager.class)
public class NetworkStatsWidgetTest {

    /** The system's traffic summary, as a test sets it. */
    @Implements(NetworkStatsManager.class)
    public static class ShadowStatsManager {
        static NetworkStats.Bucket summary;

        @Implementation
        protected NetworkStats.Bucket querySummaryForDevice(int networkType, String subscriberId, long startTime, long endTime) {
            return summary;
        }
    }

    private ShadowAppWidgetManager launcher;

    private int place(int widgetId, String serial) {
        AppWidgetCenter.get().saveFavorite(serial, widgetId, new WidgetStyle());
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        AppWidgetCenter.get().bindWidget(id, serial);
        return id;
    }

    private String text(int id, int viewId) throws InterruptedException {
        return ((TextView) ConfigWidgetTest.rendered(launcher, id, viewId).findViewById(viewId)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void monthTrafficAsksForUsageAccessThenShowsTheSystemsFigures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        Class<IInterface> service = (Class<IInterface>) Class.forName("android.net.INetworkStatsService");
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, service, ReflectionHelpers.createNullProxy(service));

        // without usage access: it says so, and a tap opens its design to grant it
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        int month = place(150, "stats-3");
        assertEquals(app.getString(R.string.network_stats_permission_click_authorize), text(month, R.id.net_num_unit_tv));
        launcher.getViewFor(month).findViewById(R.id.parent_layout).performClick();
        assertTrue(AppWidgetCenter.get().invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        assertEquals(WidgetDesignFullActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // with access and the system's figures: the month's total, with upload and download apart
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        NetworkStats.Bucket bucket = ReflectionHelpers.callConstructor(NetworkStats.Bucket.class);
        ReflectionHelpers.setField(bucket, "mRxBytes", 3L * 1024 * 1024 * 1024);
        ReflectionHelpers.setField(bucket, "mTxBytes", 512L * 1024 * 1024);
        ShadowStatsManager.summary = bucket;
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
        for (int i = 0; i < 100 && !app.getString(R.string.network_stats_today_wifi_traffic).equals(
                ((TextView) launcher.getViewFor(today).findViewById(R.id.today_title_tv)).getText().toString()); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(app.getString(R.string.network_stats_today_wifi_traffic), ((TextView) launcher.getViewFor(today).findViewById(R.id.today_title_tv)).getText().toString());
    }
}
