/*
 * Renders usage chips (favourite 13, 4x2 slots) under four styles and reads each chip's content_tv
 * text. With usage access ignored, an all-apps chip shows the no-permission string. With access
 * allowed and 90 and 35 minutes seeded, it shows the 125-minute total, a single picked app shows
 * its own formatted time, and an empty style shows the no-app-picked tip. Finally the design for
 * favourite 13 checks that the type toggle writes stats_single_app as false.
 */
package com.jalnezo.widget.usage.stats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class ChipUsageStatsWidgetTest {

    /**
     * The slot manager shadow is set in the test before place is first called; place needs it to
     * create slots.
     */
    private ShadowAppWidgetManager launcher;

    /**
     * Each call saves the style as favourite 13 under a new serial, creates a new 4x2 slot and
     * binds it to that serial. It returns the rendered chip text, so every case gets its own slot
     * and serial.
     */
    private String place(String serial, WidgetStyle style) throws InterruptedException {
        AppWidgetCenter.get().saveFavorite(serial, 13, style);
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        AppWidgetCenter.get().bindWidget(id, serial);
        return ((TextView) ConfigWidgetTest.rendered(launcher, id, R.id.content_tv).findViewById(R.id.content_tv)).getText().toString();
    }

    @Test
    public void chipShowsTodaysTimeFromTheSystemsUsageStats() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Usage access starts out as ignored, so the first chip must render the no-permission
        // message.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);

        // without usage access it says so
        WidgetStyle all = new WidgetStyle();
        all.put("stats_single_app", false);
        assertEquals(app.getString(R.string.not_has_app_usage_stats_permissions), place("chip-1", all));

        // with access: all apps' time today together, and one picked app's own
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        long now = System.currentTimeMillis();
        usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.chat").setFirstTimeStamp(now - 2000).setLastTimeStamp(now - 1000)
                .setTotalTimeInForeground(90 * 60_000L).build());
        usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.maps").setFirstTimeStamp(now - 2000).setLastTimeStamp(now - 1000)
                .setTotalTimeInForeground(35 * 60_000L).build());
        // Chat's 90 minutes plus maps' 35 minutes make 125 minutes, formatted as h_m_format(2, 5)
        // after 已使用.
        assertEquals("已使用" + app.getString(R.string.h_m_format, 2L, 5L), place("chip-2", all));
        WidgetStyle one = new WidgetStyle();
        one.put("app_package_name", "com.example.maps");
        one.put("text_format", "地图%s");
        // Only the picked package's 35 minutes count, inserted into the user's %s format.
        assertEquals("地图35分钟", place("chip-3", one));
        // An empty style sets neither stats_single_app nor a package, and it renders the
        // no-app-picked tip rather than a total.
        assertEquals(app.getString(R.string.not_pick_app_tip), place("chip-4", new WidgetStyle()));

        // its design: the type toggle switches the chip to all apps
        Intent open = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 13);
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) design.findViewById(R.id.toggle_group_stats_type)).check(R.id.btn_all_app);
        shadowOf(Looper.getMainLooper()).idle();
        // A default of true is passed, so a false result shows the toggle really wrote the key.
        assertEquals(false, design.designViewModel.style.getValue().get(true, boolean.class, "stats_single_app"));
    }
}
