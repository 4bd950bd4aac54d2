/*
 * Robolectric tests for the MuYu widget and its screens. The tests cover knocking, which raises
 * today's count in the global store; the detail button, which opens the ranking fragment; a
 * donation, which ranks this account above another; the province ranking, which sums donations;
 * and the design's style tiles. Each test runs against its own AppServer, started in setUp before
 * the center and stopped in tearDown. Slots are placed through createWidgetToDesktop and the
 * shadow launcher, and taps are replayed by running the queued click intent through
 * AppCoreService.
 */
package com.jalnezo.widget.interesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest.feature;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.global.app.bean.MuyuDonateReqBody;
import com.jalnezo.widget.interesting.feature.MuYuStyleFeature;
import com.jalnezo.widget.interesting.fragment.MuYuRankingFragment;
import com.jalnezo.widget.weather.WeatherWidgetTest;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowDialog;
import server.AppServer;
import unnamed.MihoyoApiHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.function.Predicate;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class MuYuWidgetTest {
    private Application app;
    private AppWidgetCenter center;
    private ShadowAppWidgetManager launcher;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port. The base URL property is set from it before the
        // center starts.
        server = AppServer.start(0);
        System.setProperty("raccoon.api.base", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        center = AppWidgetCenter.get();
        center.register(MuYuWidget.class);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Pin requests must be supported on the shadow manager, because place asserts that
        // createWidgetToDesktop returns true.
        launcher.setRequestPinAppWidgetSupported(true);
    }

    @After
    public void tearDown() {
        // design previews are built on the preview executor: none may reach the next test
        WidgetDesignActivityTest.awaitPreview();
        server.stop();
    }

    /**
     * Asks the center to put the favourite on the desktop, then creates the shadow 2x1 slot and
     * returns the launcher's slot id, which differs from widgetId.
     */
    private int place(int widgetId, String serialId, WidgetStyle style) {
        center.saveFavorite(serialId, widgetId, style);
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget2x1Provider.class),
                widgetId, serialId, style, null));
        return launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);
    }

    /**
     * Polls at most 200 rounds of 50 ms, about 10 seconds, idling the main looper each round. On
     * timeout it returns the current view without failing, which may be null.
     */
    private View waitFor(int id, Predicate<View> check) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View view = launcher.getViewFor(id);
            if (view != null && check.test(view)) {
                ConfigWidgetTest.settled();
                return launcher.getViewFor(id);
            }
            Thread.sleep(50);
        }
        return launcher.getViewFor(id);
    }

    /** A tap on the slot's view goes, as on a launcher, through the app's service. */
    private void tap(int id, int viewId) {
        // The click only queues a service intent. The loop skips other queued services until it
        // reaches "action_widget_click", and that intent is then run by hand through a built
        // AppCoreService, because Robolectric queues started services without running them.
        launcher.getViewFor(id).findViewById(viewId).performClick();
        Intent click;
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
    }

    @Test
    public void knockCountsTodaysMeritAndDetailOpensTheRanking() throws InterruptedException {
        // Moves Robolectric's SystemClock to the wall time, the same clock that
        // System.currentTimeMillis values in these tests use.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The value comes first and the key second. Resetting the count to 0 means one knock must
        // give 1.
        center.getWidgetGlobalStore().putInt(0, "knock");
        int id = place(117, "muyu-serial", new WidgetStyle());
        waitFor(id, v -> v.findViewById(R.id.muyu_layout) != null);
        tap(id, R.id.muyu_layout);
        View view = waitFor(id, v -> app.getString(R.string.today_gongde, 1)
                .contentEquals(((TextView) v.findViewById(R.id.knock_count_tv)).getText()));
        assertEquals(app.getString(R.string.today_gongde, 1),
                ((TextView) view.findViewById(R.id.knock_count_tv)).getText().toString());
        // The tap must both redraw the count and store it: exactly 1 knock in the global store.
        assertEquals(1, center.getWidgetGlobalStore().getInt("knock", 0));

        tap(id, R.id.detail_img);
        Intent screen = null;
        // The detail tap starts an activity asynchronously, so this polls at most 100 rounds of 20
        // ms before reading it.
        for (int i = 0; i < 100 && screen == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            screen = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(SDKFunctionActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(MuYuRankingFragment.class.getName(), screen.getStringExtra("_class_name"));
    }

    @Test
    public void rankingScreenDonatesTodaysMeritAndRanksItAboveOthers() throws Exception {
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // another account donated 3 this week
        WeatherWidgetTest.signIn(server);
        // The first signed-in account donates 3, and the server must answer with code 0.
        MuyuDonateReqBody three = new MuyuDonateReqBody();
        three.setNum(3);
        assertEquals(0, (int) MihoyoApiHolder.api.donate(three).execute().body().getCode());
        unnamed.MihoyoApi api = MihoyoApiHolder.api;
        // A second phone account logs in with the SMS code the server recorded. The returned data
        // is Base64-decoded, saved as the account, and the app is refreshed so the screen uses it.
        api.request("login", "86", "13800000077").blockingFirst();
        String data = api.loginByPhone("86", "13800000077", server.smsSentTo("13800000077")).blockingFirst().body().getData();
        com.jalnezo.jni.RaccoonComm.saveAccount(java.util.Base64.getDecoder().decode(data));
        com.jalnezo.comm.widget.global.app.BaseApp.getInstance().refresh(false);
        // this one knocked 7 times today
        center.getWidgetGlobalStore().putInt(7, "knock");
        // Knock count 7 with a latest-knock time of now, so the 7 counts as today's merit when
        // donated.
        center.getWidgetGlobalStore().putLong(System.currentTimeMillis(), "knock_latest_time");

        Intent intent = new Intent(app, SDKFunctionActivity.class).setAction("action_launch_fragment")
                .putExtra("_class_name", MuYuRankingFragment.class.getName());
        android.app.Activity activity = Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
        activity.findViewById(R.id.donate_btn).performClick();
        // Confirming the dialog donates the 7. The list must then hold 2 rows, this account's and
        // the earlier one with 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // Measure and layout are needed so the RecyclerView creates child views to read. The first
        // row must show 7, above the other account's 3.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView first = list.getChildAt(0).findViewById(R.id.gopngde_tv);
        assertEquals(app.getString(R.string.donate_count_format, 7), first.getText().toString());
    }

    @Test
    public void provinceRankingSumsTheDonationsOfEachProvince() throws Exception {
        WeatherWidgetTest.signIn(server);
        // Each donation is sent with the province the server is set to at that moment. 浙江 gets 2 +
        // 4 = 6 and 广东 gets 3, so two rows are expected with 浙江 and 6 first.
        for (String[] d : new String[][]{{"浙江", "2"}, {"广东", "3"}, {"浙江", "4"}}) {
            server.setProvince(d[0]);
            MuyuDonateReqBody body = new MuyuDonateReqBody();
            body.setNum(Integer.parseInt(d[1]));
            MihoyoApiHolder.api.donate(body).execute();
        }
        Intent intent = new Intent(app, SDKFunctionActivity.class).setAction("action_launch_fragment")
                .putExtra("_class_name", com.jalnezo.widget.interesting.fragment.MuYuProvinceRankingFragment.class.getName());
        android.app.Activity activity = Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("浙江", ((TextView) list.getChildAt(0).findViewById(R.id.province_name)).getText().toString());
        assertEquals(app.getString(R.string.donate_count_format, 6),
                ((TextView) list.getChildAt(0).findViewById(R.id.gopngde_tv)).getText().toString());
    }

    /** The design's style tiles carry their styles: the yellow fish is taken, the red one waits for VIP. */
    @Test
    public void designOpensAndTheYellowStyleIsTakenWhileRedNeedsVip() {
        Intent open = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 117);
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MuYuStyleFeature feature = feature(design, MuYuStyleFeature.class);
        // The first tile starts selected. Tapping the second stores "yellow" and selects it.
        // Tapping the third leaves the style at "yellow" and the third tile unselected.
        assertTrue(feature.vb.muyu1Img.isSelected());
        feature.vb.muyu2Img.performClick();
        assertEquals("yellow", MuYuStyleFeature.getStyle(design.designViewModel.style.getValue()));
        assertTrue(feature.vb.muyu2Img.isSelected());
        feature.vb.muyu3Img.performClick();
        assertEquals("yellow", MuYuStyleFeature.getStyle(design.designViewModel.style.getValue()));
        assertFalse(feature.vb.muyu3Img.isSelected());
    }
}
