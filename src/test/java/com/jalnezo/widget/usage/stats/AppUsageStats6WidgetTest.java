/*
 * Seeds the shadow package manager with two launcher apps and seeds daily usage stats of 35 and 90
 * foreground minutes. It then renders favourite 144 in a 4x2 slot with the default style. The
 * widget's total line and its per-app time labels, collected in view order, must show the apps
 * sorted by today's time, most used first. The app under test, installed but with no usage, comes
 * last.
 */
package com.jalnezo.widget.usage.stats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class AppUsageStats6WidgetTest {

    @Test
    public void gridListsTheInstalledAppsByTodaysTimeMostUsedFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Puts the Robolectric clock on real time so the seeded timestamps, taken from
        // System.currentTimeMillis, fall within today.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        long now = System.currentTimeMillis();
        String[] apps = {"com.example.maps", "com.example.chat"};
        // The minutes are paired with apps by index: maps 35 and chat 90.
        long[] minutes = {35, 90};
        for (int i = 0; i < apps.length; i++) {
            ResolveInfo entry = new ResolveInfo();
            entry.activityInfo = new ActivityInfo();
            entry.activityInfo.packageName = apps[i];
            entry.activityInfo.name = apps[i] + ".Main";
            entry.activityInfo.applicationInfo = new ApplicationInfo();
            entry.activityInfo.applicationInfo.packageName = apps[i];
            // Each app is registered as resolving the MAIN/LAUNCHER intent, which is how it counts
            // as an installed app here.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), entry);
            // Both timestamps are 1–2 s before now, so the stats fall within today. The foreground
            // time is minutes times 60,000 ms.
            usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                    .setPackageName(apps[i]).setFirstTimeStamp(now - 2000).setLastTimeStamp(now - 1000)
                    .setTotalTimeInForeground(minutes[i] * 60_000L).build());
        }

        AppWidgetCenter.get().saveFavorite("usage-6", 144, new WidgetStyle());
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        AppWidgetCenter.get().bindWidget(id, "usage-6");
        View view = ConfigWidgetTest.rendered(launcher, id, R.id.count_tv);
        // The total is 35 + 90 = 125 minutes, which is 2 h 5 min. Newlines are removed because the
        // label may split the text across lines.
        assertEquals("共计2小时5分钟", ((TextView) view.findViewById(R.id.count_tv)).getText().toString().replace("\n", ""));
        List<String> times = new ArrayList<>();
        collect(view, times);
        // the app itself is installed too, with no time today, so it comes last
        assertEquals(List.of("1小时30分钟", "35分钟0秒", "暂无数据"), times);
    }

    /**
     * A pre-order walk that appends the text of each app_usage_time_tv in layout order. It does
     * not descend into a matching view.
     */
    private static void collect(View view, List<String> times) {
        if (view.getId() == R.id.app_usage_time_tv) {
            times.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), times);
            }
        }
    }
}
