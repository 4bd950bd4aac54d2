/*
 * Checks the usage-stats widget of type 109 from start to end under Robolectric. It installs four
 * fake apps with single-colour icons and daily foreground times, places slots through place(), and
 * reads what the widget drew. One slot is placed while the usage-stats app op is ignored. Access
 * is restored before the default and mini slots are placed, so the order of these steps decides
 * what each slot renders. Taps go through tap(), which replays the click through AppCoreService.
 * The last step opens the design screen for type 109 to check the size toggle.
 */
package com.jalnezo.widget.usage.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UsageStats109WidgetTest {

    /**
     * Both fields are set at the start of the test method, and place() and tap() read them, so
     * neither helper can be called before that assignment.
     */
    private Application app;
    private ShadowAppWidgetManager launcher;

    /**
     * Saves the style as a type-109 favourite under the serial, opens a new 4x2 slot on the shadow
     * launcher and binds that slot to the serial; the slot id it returns is what the other helpers
     * take.
     */
    private int place(String serial, WidgetStyle style) {
        AppWidgetCenter.get().saveFavorite(serial, 109, style);
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        AppWidgetCenter.get().bindWidget(id, serial);
        return id;
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A tap on the slot's view goes, as on a launcher, through the app's service. */
    private void tap(int id, int viewId) {
        // Clicking the slot's view fires its pending intent, which the shadow application records
        // as a started service instead of running it.
        launcher.getViewFor(id).findViewById(viewId).performClick();
        Intent click;
        // Started services are drained in order until the widget click appears, so any other
        // service start queued before it is skipped.
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        // The recorded intent is replayed by hand: the service is built with it, created and given
        // one start command.
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
        // Idling the main looper runs whatever the service posted, such as the activity start or
        // the toast checked afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void totalTopThreeAndTheRestFromTodaysUsageStats() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Aligns the shadow clock with the wall clock that now is read from, so the stats stamped
        // a second or two earlier lie just before the current time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Usage stats come from this shadow manager, which the loop below fills.
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        long now = System.currentTimeMillis();
        String[] apps = {"News", "Chat", "Music", "Maps"};
        long[] minutes = {10, 90, 20, 35};
        int red = 0xFFF80000; // a red that the palette's 5-bit colours keep as it is
        int[] colors = {Color.YELLOW, red, Color.GREEN, Color.BLUE};
        for (int i = 0; i < apps.length; i++) {
            // Each name becomes a package such as com.example.chat, with the name as its label.
            String pkg = "com.example." + apps[i].toLowerCase();
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.nonLocalizedLabel = apps[i];
            shadowOf(app.getPackageManager()).installPackage(info);
            // A launcher activity lets a row's tap start the app, as the tap on Chat's row
            // expects.
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
            // A solid icon gives every pixel exactly that colour, so the bar's sampled pixel can
            // be compared for equality.
            Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
            icon.eraseColor(colors[i]);
            shadowOf(app.getPackageManager()).setApplicationIcon(pkg, new BitmapDrawable(app.getResources(), icon));
            // One daily record per package, ending a second before now; foreground time is minutes
            // times 60000 ms, so Chat's 90 minutes is 5,400,000 ms.
            usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                    .setPackageName(pkg).setFirstTimeStamp(now - 2000).setLastTimeStamp(now - 1000)
                    .setTotalTimeInForeground(minutes[i] * 60_000L).build());
        }

        // without usage access: the tip in place of the apps
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Ignoring the usage-stats op for this uid and package makes the next slot render without
        // usage access.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        View denied = ConfigWidgetTest.rendered(launcher, place("usage-109-denied", new WidgetStyle()), R.id.hour_num);
        assertEquals(View.VISIBLE, denied.findViewById(R.id.tips).getVisibility());
        assertEquals(View.GONE, denied.findViewById(R.id.app_wrap_1).getVisibility());
        // Access is allowed again before the next slots are placed, so they render the apps.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        int id = place("usage-109", new WidgetStyle());
        WidgetStyle mini = new WidgetStyle();
        // layout_size 1 is the value the size toggle stores at the end, and the red font colour is
        // checked on this slot.
        mini.put("layout_size", 1);
        mini.put("font_color", 0xFFFF0000);
        int miniId = place("usage-109-mini", mini);

        // 2 h 35 min in all; the three most used apps by name, the rest together
        View view = ConfigWidgetTest.rendered(launcher, id, R.id.hour_num);
        // 10 + 90 + 20 + 35 = 155 minutes, which is 2 h 35 min. The rows rank Chat 90, Maps 35 and
        // Music 20, and the fourth row sums the rest, here News alone with 10 minutes.
        assertEquals("2", text(view, R.id.hour_num));
        assertEquals("35", text(view, R.id.minute_num));
        assertEquals("Chat", text(view, R.id.app_name_tv_1));
        assertEquals("1小时30分钟", text(view, R.id.app_time_tv_1));
        assertEquals("35分钟", text(view, R.id.app_time_tv_2));
        assertEquals("Music", text(view, R.id.app_name_tv_3));
        assertEquals("10分钟", text(view, R.id.app_time_tv_4));
        assertEquals(View.VISIBLE, view.findViewById(R.id.app_wrap_4).getVisibility());
        // the bar starts in the colour of the most used app's icon and ends in the rest's grey
        Bitmap bar = ((BitmapDrawable) ((ImageView) view.findViewById(R.id.bar)).getDrawable()).getBitmap();
        // Chat holds 90 of 155 minutes, more than half, so the pixel a tenth of the way along must
        // already be its icon red, while the sample 6 pixels from the right end must be the rest's
        // grey.
        assertEquals(red, bar.getPixel(bar.getWidth() / 10, bar.getHeight() / 2));
        assertEquals(app.getColor(R.color.grey_500), bar.getPixel(bar.getWidth() - 6, bar.getHeight() / 2));

        // styled: the mini layout in the user's font colour
        View miniView = ConfigWidgetTest.rendered(launcher, miniId, R.id.hour_num);
        assertEquals(0xFFFF0000, ((TextView) miniView.findViewById(R.id.hour_num)).getCurrentTextColor());
        // The default and mini layouts must give the hour text sizes that differ by more than 0.1.
        assertNotEquals(((TextView) view.findViewById(R.id.hour_num)).getTextSize(),
                ((TextView) miniView.findViewById(R.id.hour_num)).getTextSize(), 0.1f);

        // a tap on the first row opens that app; the refresh button refreshes
        tap(id, R.id.app_wrap_1);
        // The first row belongs to Chat, so its tap must start an activity in Chat's package.
        assertEquals("com.example.chat", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        // The refresh button's tap must show the refresh-success toast once the replayed service
        // has run.
        tap(id, R.id.refresh_data_btn);
        assertEquals(app.getString(R.string.refresh_success), ShadowToast.getTextOfLatestToast());

        // its design: the size toggle picks the mini layout
        Intent open = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 109);
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        design.findViewById(R.id.size_small).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toggle writes layout_size 1 into the design's live style, the same value the mini
        // slot was given.
        assertEquals(1, (int) design.designViewModel.style.getValue().get(0, int.class, "layout_size"));
    }
}
