/*
 * Runs a local AppServer with one canned weather reply and drives two clock-and-weather
 * favourites, types 15 and 23, bound to the same city id. The first card must render its text and
 * colour before any fetch. It gets the city's weather only after signIn and a tap handed to
 * AppWidgetCenter.invoke, and then opens the full design screen from its date area. The second
 * card, placed afterwards, shows that weather without another tap, and its clock also opens the
 * design screen.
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
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignFullActivity;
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
import org.robolectric.shadows.ShadowAppWidgetManager;

import server.AppServer;
import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

/** The clock-and-weather card: placed, refreshed from the app's server, its areas tapped, its design opened. */
@RunWith(RobolectricTestRunner.class)
public class ClockWeatherWidgetTest {
    private AppServer server;

    /**
     * Runs after the test, so the server is stopped even when an assertion fails.
     */
    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void clockWeather1ShowsTheFetchedCityAndCustomTextAndOpensItsDesignFromTheDateArea() throws Exception {
        server = AppServer.start(0);
        // Set before the centre starts, so the widgets' requests go to the local server's base
        // URL.
        System.setProperty("raccoon.api.base", server.baseUrl());
        // The card's weather line is built from city and tem: 大理 and 18 become "大理 18ºC".
        server.setWeather("{\"cityid\":\"101290201\",\"city\":\"大理\",\"tem\":\"18\",\"wea\":\"晴\",\"wea_img\":\"qing\",\"win\":\"西风\",\"air_level\":\"优\"}");
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        WidgetStyle style = new WidgetStyle();
        style.put("dw_city_id", "101290201");
        style.put("text_content", "海上月是天上月");
        // text_content becomes the summary line and font_color the weather text colour, and both
        // are checked before any fetch.
        style.put("font_color", 0xFF112233);
        center.saveFavorite("clock-weather1", 15, style);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "clock-weather1");

        TextView weather = ConfigWidgetTest.rendered(launcher, id, R.id.weather_tv).findViewById(R.id.weather_tv);
        // Before any fetch the weather line shows "NaN *ºC", yet it already takes the style's
        // colour.
        assertEquals("NaN *ºC", weather.getText().toString());
        assertEquals(0xFF112233, weather.getCurrentTextColor());
        TextView summary = launcher.getViewFor(id).findViewById(R.id.summary_tv);
        assertEquals("海上月是天上月", summary.getText().toString());
        assertEquals(View.VISIBLE, summary.getVisibility());

        // signed in, a tap on the card fetches the city's weather
        WeatherWidgetTest.signIn(server);
        launcher.getViewFor(id).findViewById(R.id.parent_layout).performClick();
        // The broadcast captured from the click is passed to the centre, which must report it
        // handled.
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        // Polls up to 100 times 50 ms, about 5 seconds, idling the main looper each round and
        // re-reading the slot's view, since each update gives the slot a new view.
        for (int i = 0; i < 100 && !"大理 18ºC".equals(weather.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            weather = launcher.getViewFor(id).findViewById(R.id.weather_tv);
        }
        ConfigWidgetTest.settled();
        weather = launcher.getViewFor(id).findViewById(R.id.weather_tv);
        assertEquals("大理 18ºC", weather.getText().toString());

        // with no action chosen, the date area opens the design screen
        launcher.getViewFor(id).findViewById(R.id.date_area_layout).performClick();
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        // The date area's handled click must start WidgetDesignFullActivity, which is then built
        // from that same intent.
        Intent design = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetDesignFullActivity.class.getName(), design.getComponent().getClassName());
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignFullActivity.class, design).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The preview is awaited before its first child is read.
        WidgetDesignActivityTest.awaitPreview();
        View preview = ((ViewGroup) activity.findViewById(R.id.wrap_widget_preview)).getChildAt(0);
        assertEquals("大理 18ºC", ((TextView) preview.findViewById(R.id.weather_tv)).getText().toString());

        // card 2 of the same city draws the cached weather over two lines, with the marquee text when chosen
        style = new WidgetStyle();
        style.put("dw_city_id", "101290201");
        style.put("text_content", "眼前人是心上人");
        // boolean_0 set to true moves the text into the marquee view and hides the normal summary.
        style.put("boolean_0", true);
        center.saveFavorite("clock-weather2", 23, style);
        id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "clock-weather2");
        weather = ConfigWidgetTest.rendered(launcher, id, R.id.weather_tv).findViewById(R.id.weather_tv);
        // Card 2 puts the city and the temperature on separate lines.
        assertEquals("大理\n18ºC", weather.getText().toString());
        TextView marquee = launcher.getViewFor(id).findViewById(R.id.marquee_summary_tv);
        assertEquals("眼前人是心上人", marquee.getText().toString());
        assertEquals(View.GONE, launcher.getViewFor(id).findViewById(R.id.summary_tv).getVisibility());

        // with no action chosen, the clock opens the design screen too, which opens on card 2's preview
        launcher.getViewFor(id).findViewById(R.id.time_tv).performClick();
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        design = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetDesignFullActivity.class.getName(), design.getComponent().getClassName());
        activity = Robolectric.buildActivity(WidgetDesignFullActivity.class, design).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        preview = ((ViewGroup) activity.findViewById(R.id.wrap_widget_preview)).getChildAt(0);
        assertEquals("大理\n18ºC", ((TextView) preview.findViewById(R.id.weather_tv)).getText().toString());
    }
}
