/*
 * Installs com.example.maps with a launcher activity, grants the app usage-stats access and seeds
 * 35 minutes of today's use. It then renders a bubble usage widget (favourite 56, 2x1 slot) styled
 * to show that one app. The test checks the formatted text and font colour, and that a tap on the
 * head image launches the app. It then opens the design screen to check its five pages and that
 * the type toggle writes stats_single_app as false. Package and permission setup come before the
 * centre starts and before rendering.
 */
package com.jalnezo.widget.usage.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

import unnamed.AppPreferences2;
import unnamed.DesignFragment;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class BubbleUsageStatsWidgetTest {

    /** Taps are handled on the centre's thread; waits for the activity the tap starts. */
    private static Intent started(Application app) throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        return intent;
    }

    @Test
    public void bubbleShowsAnAppsTimeTodayInTheUsersStyleAndItsHeadOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.maps";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.maps";
        // The package must be installed and have an activity with a MAIN/LAUNCHER filter, so that
        // the head tap can start it and the test can check the started component's package.
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName("com.example.maps", "com.example.maps.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        center.register(BubbleUsageStatsWidget.class);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Usage access is allowed for this process's uid and package; the chip test shows that
        // with MODE_IGNORED the widget shows a no-permission message instead of a time.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        long now = System.currentTimeMillis();
        // A single daily entry of 35 × 60,000 ms, stamped within today because the clock was set
        // to real time above.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.example.maps")
                        .setFirstTimeStamp(now - 2000).setLastTimeStamp(now - 1000).setTotalTimeInForeground(35 * 60_000L).build());

        // one picked app's time today, in the user's format and font colour
        WidgetStyle style = new WidgetStyle();
        style.put("app_package_name", "com.example.maps");
        // %s is replaced by the app's time, so 35 minutes renders as 地图35分钟.
        style.put("text_format", "地图%s");
        style.put("font_color", 0xFF112233);
        center.saveFavorite("bubble-1", 56, style);
        int slot = launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(slot, "bubble-1");
        TextView content = ConfigWidgetTest.rendered(launcher, slot, R.id.chat_content).findViewById(R.id.chat_content);
        assertEquals("地图35分钟", content.getText().toString());
        assertEquals(0xFF112233, content.getCurrentTextColor());

        // a tap on its head opens that app
        launcher.getViewFor(slot).findViewById(R.id.chat_img).performClick();
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        assertEquals("com.example.maps", started(app).getComponent().getPackageName());

        // its design opens with its five pages, and the type toggle switches it to all apps
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 56)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DesignFragment fragment = (DesignFragment) design.getSupportFragmentManager().findFragmentByTag("design");
        assertTrue(fragment instanceof BubbleUsageStatsDesign);
        assertEquals(5, fragment.pages.size());
        ((RadioGroup) design.findViewById(R.id.toggle_group_stats_type)).check(R.id.btn_all_app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, design.designViewModel.style.getValue().get(true, boolean.class, "stats_single_app"));
    }
}
