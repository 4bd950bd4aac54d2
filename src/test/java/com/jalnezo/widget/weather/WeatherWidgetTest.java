/*
 * Drives the weather widgets end to end under Robolectric. Two local HTTP servers start for each
 * test, and their base URLs reach the app through system properties. Widgets are placed on a
 * shadow launcher, tapped through the widget center, and then polled until a view shows the
 * expected text. One test covers, in order: the placeholders before any fetch, a signed-out tap, a
 * signed-in fetch, a second style drawing the cached weather, and the Seniverse chip with no key,
 * with a key and with a failing server. signIn is public and static because the city search tests
 * reuse it.
 */
package com.jalnezo.widget.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;

import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.ContentServer;
import unnamed.AppPreferences2;
import unnamed.MihoyoApi;
import unnamed.MihoyoApiHolder;
import unnamed.WidgetStyle;

/** Weather widgets placed on the launcher, fed by the app's server ("dw") or by Seniverse. */
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetTest {
    private AppServer server;
    /**
     * Serves canned Seniverse replies for exact request paths.
     */
    private ContentServer seniverse;
    private Application app;
    private AppWidgetCenter center;
    /**
     * Shadow of the app's AppWidgetManager, used to create widget ids and read each widget's
     * current view.
     */
    private ShadowAppWidgetManager launcher;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh pair of servers, and tearDown stops both.
        server = AppServer.start(0);
        // Set before the center starts, so every request the app builds from here on goes to the
        // local server.
        System.setProperty("raccoon.api.base", server.baseUrl());
        seniverse = ContentServer.start(0);
        System.setProperty("raccoon.seniverse.base", seniverse.baseUrl());
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        center = AppWidgetCenter.get();
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        // Taken after the center starts, from the same application instance the center uses.
        launcher = shadowOf(AppWidgetManager.getInstance(app));
    }

    @After
    public void tearDown() {
        server.stop();
        seniverse.stop();
    }

    /** Signs in by phone, as the login screen does. */
    public static void signIn(AppServer server) {
        // The request for a code must come first, because smsSentTo only has a code for the number
        // once one has been sent.
        MihoyoApi api = MihoyoApiHolder.api;
        api.request("login", "86", "13800000009").blockingFirst();
        // The server's reply carries the account bytes as Base64.
        String data = api.loginByPhone("86", "13800000009", server.smsSentTo("13800000009")).blockingFirst().body().getData();
        // The decoded bytes are stored as the signed-in account, so RaccoonComm.isLogin and getUid
        // see this user from now on.
        RaccoonComm.saveAccount(Base64.getDecoder().decode(data));
        // Lets the app pick up the newly stored account.
        BaseApp.getInstance().refresh(false);
    }

    /**
     * Returns the launcher's widget id, not the widgetId passed in, and every later lookup uses
     * that returned id.
     */
    private int place(String serialId, int widgetId, WidgetStyle style) {
        // The style is stored under the serial before the widget is bound, so the widget draws
        // with it from its first render.
        center.saveFavorite(serialId, widgetId, style);
        int id = launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, serialId);
        return id;
    }

    private void tap(int id, int viewId) {
        // The click only sends an intent and does not run the widget's code by itself.
        launcher.getViewFor(id).findViewById(viewId).performClick();
        // The sent tap intent is handed to the center, which must accept it; a false result fails
        // the test here.
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        // Runs the work the tap posted to the main looper, such as toasts and redraws.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView waitForText(int id, int viewId, String text) throws InterruptedException {
        TextView view = launcher.getViewFor(id).findViewById(viewId);
        // Polls up to 100 times with 50 ms sleeps, about 5 seconds, and returns without failing on
        // a timeout, so the caller's assertEquals reports any mismatch.
        for (int i = 0; i < 100 && !text.equals(view.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // The view is looked up again on every round, because an update may leave the widget
            // with a new view tree.
            view = launcher.getViewFor(id).findViewById(viewId);
        }
        ConfigWidgetTest.settled();
        // The view is read again after settling, so the caller checks the final view.
        return launcher.getViewFor(id).findViewById(viewId);
    }

    @Test
    public void blockFetchesFromTheAppServerWhenSignedInAndChipFromSeniverseWithTheUsersKey() throws Exception {
        server.setWeather("{\"cityid\":\"101290201\",\"city\":\"大理\",\"tem\":\"18\",\"wea\":\"晴\",\"wea_img\":\"qing\",\"win\":\"西风\",\"air_level\":\"优\"}");
        WidgetStyle style = new WidgetStyle();
        style.put("dw_city_id", "101290201");
        // The user's colour in ARGB; the placeholder text must be drawn in it.
        style.put("font_color", 0xFF112233);
        int id = place("block-weather", 26, style);

        // nothing cached: placeholders, in the user's font colour
        TextView city = ConfigWidgetTest.rendered(launcher, id, R.id.weather_city_tv).findViewById(R.id.weather_city_tv);
        // No weather is cached yet, so the city falls back to this placeholder text.
        assertEquals("未知", city.getText().toString());
        assertEquals(0xFF112233, city.getCurrentTextColor());

        // signed out, a tap asks the user to sign in and fetches nothing
        tap(id, R.id.parent_layout);
        // The signed-out tap only shows the sign-in toast, and the city keeps its placeholder.
        assertEquals(app.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());

        signIn(server);
        tap(id, R.id.parent_layout);
        assertEquals("大理", waitForText(id, R.id.weather_city_tv, "大理").getText().toString());
        TextView data = launcher.getViewFor(id).findViewById(R.id.weather_data_tv);
        // Built from tem 18, win 西风 and air_level 优 in the server's JSON: "18" + "ºC/" + "西风" +
        // "/" + "优".
        assertEquals("18ºC/西风/优", data.getText().toString());

        // style 1 of the same city draws the cached weather: temperature, city, air level
        style = new WidgetStyle();
        style.put("dw_city_id", "101290201");
        // A different serial with no tap and no fetch; the city, temperature and air level can
        // only come from what the block widget's fetch cached for city 101290201.
        id = place("style1-weather", 136, style);
        TextView cityName = ConfigWidgetTest.rendered(launcher, id, R.id.city_name_tv).findViewById(R.id.city_name_tv);
        assertEquals("大理", cityName.getText().toString());
        // The same tem 18, here with a plain degree sign and no C.
        assertEquals("18°", ((TextView) launcher.getViewFor(id).findViewById(R.id.cur_tem_tv)).getText().toString());
        assertEquals("空气优", ((TextView) launcher.getViewFor(id).findViewById(R.id.air_flag_tv)).getText().toString());

        // source "seniverse": the chip asks Seniverse with the user's own key
        seniverse.put("/v3/weather/now.json?key=my-key&location=WX4FBXXFKE4F", "application/json",
                "{\"results\":[{\"location\":{\"id\":\"WX4FBXXFKE4F\",\"name\":\"北京\"},\"now\":{\"text\":\"多云\",\"code\":\"4\",\"temperature\":\"5\"}}]}");
        style = new WidgetStyle();
        style.put("weather_server", "seniverse");
        style.put("seniverse_city_id", "WX4FBXXFKE4F");
        id = place("chip-weather", 34, style);
        ConfigWidgetTest.rendered(launcher, id, R.id.content_tv);

        // no key yet: the user is told to set one
        tap(id, R.id.parent_layout);
        // Without a stored key the tap stops at this toast and sends nothing to Seniverse.
        assertEquals(app.getString(R.string.not_set_seniverse_pri_key_tip), ShadowToast.getTextOfLatestToast());

        WeatherSeniverseMMKV.INSTANCE.putWeatherSeniverseKey("my-key");
        tap(id, R.id.parent_layout);
        // Name, temperature with ºC, and weather text, joined by non-breaking spaces: 北京, 5 and 多云
        // from the canned reply.
        assertEquals("北京\u00a05ºC\u00a0多云", waitForText(id, R.id.content_tv, "北京\u00a05ºC\u00a0多云").getText().toString());
        assertEquals(View.VISIBLE, launcher.getViewFor(id).findViewById(R.id.head_img).getVisibility());

        // Seniverse failing with an empty body: the user is told, the request does not hang
        seniverse.put("/v3/weather/now.json?key=my-key&location=WS10730EM8EV", 500);
        // The chip's style object is reused, so weather_server stays seniverse and only the city
        // id and name change.
        style.put("seniverse_city_id", "WS10730EM8EV");
        style.put("seniverse_city_name", "深圳");
        // A new serial on the same style id 34, so the first chip's binding is left as it is.
        id = place("chip-weather-2", 34, style);
        ConfigWidgetTest.rendered(launcher, id, R.id.content_tv);
        tap(id, R.id.parent_layout);
        // The stored city name 深圳, then the reason phrase of the 500 response.
        String failed = "深圳 天气更新失败：Internal Server Error";
        // The request finishes off the test thread, so the latest toast is polled for up to about
        // 5 seconds; String.valueOf turns "no toast yet" into the text "null" rather than failing.
        for (int i = 0; i < 100 && !failed.equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
    }
}
