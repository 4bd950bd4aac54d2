/*
 * Exercises the constellation widgets end to end against a local AppServer that serves one fixed
 * horoscope dated today. setUp starts the server, points the app's API base at it, starts the
 * widget center and registers the card and 2x2 widgets. tearDown waits out design previews before
 * stopping the server. Widgets are placed with place and polled with waitFor until a predicate on
 * their remote view holds. tap replays the click intent through AppCoreService, and nextScreen
 * then collects the activity that tap started.
 */
package com.jalnezo.widget.interesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.interesting.feature.ConstellationFeature;
import com.jalnezo.widget.interesting.fragment.ConstellationSummary2Fragment;
import com.jalnezo.widget.weather.WeatherWidgetTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.Predicate;

import server.AppServer;
import unnamed.AppPreferences2;
import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.LoginDialogFragment;
import unnamed.WidgetDesign;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class ConstellationWidgetTest {
    /**
     * The constellation name used both in the served horoscope and in the style, and compared
     * against the title the 2x2 shows.
     */
    private static final String ARIES = "白羊座";
    private Application app;
    private AppWidgetCenter center;
    private ShadowAppWidgetManager launcher;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start(0);
        // The base URL is read back from the running server, so the app's requests go to wherever
        // it listens.
        System.setProperty("raccoon.api.base", server.baseUrl());
        // The date field is today's date in yyyyMMdd form, matching the day the widgets fetch for.
        // The detail line instead shows the month and day taken from datetime, as asserted on
        // detail_tv.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        server.setHoroscope("{\"name\":\"" + ARIES + "\",\"date\":\"" + today + "\",\"datetime\":\"2026年12月13日\","
                + "\"all\":\"85\",\"love\":\"80\",\"work\":\"70\",\"money\":\"60\",\"health\":\"90\","
                + "\"color\":\"蓝色\",\"number\":7,\"qfriend\":\"狮子座\",\"summary\":\"宜早起\"}");
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        center = AppWidgetCenter.get();
        center.register(CardConstellationWidget.class);
        center.register(Constellation2x2Widget.class);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);
    }

    @After
    public void tearDown() {
        // design previews are built on the preview executor: none may reach the next test
        WidgetDesignActivityTest.awaitPreview();
        server.stop();
    }

    /**
     * Saves the style as a favourite under the serial and asserts the 2x1 pin request is accepted.
     * It then creates the launcher slot and returns its id for the other helpers.
     */
    private int place(int widgetId, String serialId, WidgetStyle style) {
        center.saveFavorite(serialId, widgetId, style);
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget2x1Provider.class),
                widgetId, serialId, style, null));
        return launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);
    }

    private View waitFor(int id, Predicate<View> check) throws InterruptedException {
        // Polls up to 300 rounds 50 ms apart (about 15 seconds), idling the main looper each time.
        // Once the predicate holds, it calls settled and reads the view again, since the slot may
        // be redrawn meanwhile. On timeout it returns the last view without failing, leaving the
        // caller's assertion to report the mismatch.
        for (int i = 0; i < 300; i++) {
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

    private static String text(View view, int id) {
        View v = view.findViewById(id);
        // Returns null when the id is absent from the layout, so predicates can compare a constant
        // with equals without a null check.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** A tap on the slot's view goes, as on a launcher, through the app's service. */
    private void tap(int id, int viewId) {
        launcher.getViewFor(id).findViewById(viewId).performClick();
        Intent click;
        // Skips any other services started earlier until the widget-click intent. If none is
        // queued, getNextStartedService yields null and click.getAction() throws.
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        // The service is built and started by hand, because Robolectric only records startService
        // calls.
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
    }

    private Intent nextScreen() throws InterruptedException {
        Intent screen = null;
        // Waits up to 100 rounds of 20 ms for the activity a tap starts, idling the main looper so
        // posted work runs. Returns null if nothing started.
        for (int i = 0; i < 100 && screen == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            screen = shadowOf(app).getNextStartedActivity();
        }
        return screen;
    }

    @Test
    public void signedOutAsksForLoginSignedInFetchesTodaysHoroscopeAndTapsTurnItsPanels() throws InterruptedException {
        // SystemClock is set to the wall clock so code that reads either clock sees the same
        // current time.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        WidgetStyle style = new WidgetStyle();
        // This one style carries the constellation into all three widgets placed below.
        ConstellationFeature.apply(style, ARIES);

        // signed out: the card asks for login, and its tip opens the login dialog
        int card = place(2, "card-constellation", style);
        View view = waitFor(card, v -> app.getString(R.string.fun_need_login).equals(text(v, R.id.status_tv)));
        assertEquals(app.getString(R.string.fun_need_login), text(view, R.id.status_tv));
        // The status layout is the tap target; the started screen names its fragment in the
        // _class_name extra.
        tap(card, R.id.comm_status_layout);
        Intent login = nextScreen();
        assertEquals(LoginDialogFragment.class.getName(), login.getStringExtra("_class_name"));

        // signed in: the 2x2 fetches today's horoscope of its constellation from the server
        WeatherWidgetTest.signIn(server);
        // A new slot is placed after sign-in; the signed-out card above is left as it was.
        int small = place(120, "constellation-2x2", style);
        view = waitFor(small, v -> ARIES.equals(text(v, R.id.constellation_title)));
        assertEquals(ARIES, text(view, R.id.constellation_title));
        assertEquals("80%", text(view, R.id.love_per_tv));
        assertEquals("12月13日", text(view, R.id.detail_tv));
        assertEquals(View.VISIBLE, view.findViewById(R.id.content_layout).getVisibility());
        // The 2x2 opens on the scores panel with the luck panel hidden, and the tap below swaps
        // them.
        assertEquals(View.GONE, view.findViewById(R.id.luck_layout).getVisibility());
        // a tap on the scores turns to the luck panel
        tap(small, R.id.content_layout);
        view = waitFor(small, v -> v.findViewById(R.id.luck_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view.findViewById(R.id.luck_layout).getVisibility());
        assertEquals("狮子座", text(view, R.id.friend_tv));
        assertEquals(View.GONE, view.findViewById(R.id.content_layout).getVisibility());

        // the card's title opens today's summary
        int card2 = place(2, "card-constellation-2", style);
        // Waiting for the overall score confirms the card has its horoscope before its title is
        // tapped.
        assertEquals("85%", text(waitFor(card2, v -> "85%".equals(text(v, R.id.all_per_tv))), R.id.all_per_tv));
        tap(card2, R.id.action_layout);
        Intent summary = nextScreen();
        assertEquals(SDKFunctionActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(ConstellationSummary2Fragment.class.getName(), summary.getStringExtra("_class_name"));
    }

    @Test
    public void summaryScreenShowsTheStoredHoroscope() {
        // Writes the horoscope straight into the serial's widget store under the data key, so the
        // summary screen is tested without the server.
        center.getDataStore().getWidgetStore("summary-serial").putString("data", "{\"name\":\"" + ARIES
                + "\",\"datetime\":\"2026年12月13日\",\"all\":\"85\",\"number\":7,\"summary\":\"宜早起\"}");
        // The fragment class and the serial travel as extras that SDKFunctionActivity reads for
        // action_launch_fragment.
        Intent intent = new Intent(app, SDKFunctionActivity.class).setAction("action_launch_fragment")
                .putExtra("_class_name", ConstellationSummary2Fragment.class.getName())
                .putExtra("_widget_serial_id", "summary-serial");
        Activity activity = Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
        assertEquals("宜早起", ((TextView) activity.findViewById(R.id.summary)).getText().toString());
        assertEquals("85%", ((TextView) activity.findViewById(R.id.all_per_tv)).getText().toString());
        assertEquals("7", ((TextView) activity.findViewById(R.id.lucky_num_tv)).getText().toString());
        // The close image finishes the hosting activity.
        activity.findViewById(R.id.close_img).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void designPicksTheConstellationOnceItsHoroscopeIsFetched() throws InterruptedException {
        // Signing in first lets the feature fetch the horoscope once a constellation is picked.
        WeatherWidgetTest.signIn(server);
        Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 120);
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Walks every page's features to find the constellation feature; if several match, the
        // last one found is kept.
        DesignFragment design = (DesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
        ConstellationFeature feature = null;
        for (WidgetDesign.PageBuilder page : design.pages) {
            for (BaseFeature f : page.features) {
                if (f instanceof ConstellationFeature) {
                    feature = (ConstellationFeature) f;
                }
            }
        }
        assertNotNull(feature);
        // The checkbox is found by the constellation name set as its tag.
        CheckBox aries = feature.vb.flowLayout.findViewWithTag(ARIES);
        aries.setChecked(true);
        // The style changes only after the fetch, so this polls up to 200 rounds of 20 ms until
        // the view model's style names the constellation.
        for (int i = 0; i < 200 && !ARIES.equals(ConstellationFeature.getConstellationName(activity.designViewModel.style.getValue())); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ARIES, ConstellationFeature.getConstellationName(activity.designViewModel.style.getValue()));
        assertTrue(aries.isChecked());
    }
}
