/*
 * Signs in against a local AppServer loaded with today's weather and a two-day forecast, then
 * places weather types 137 and 157 with the same city. Type 137 fetches on a tap of its weather
 * area and type 157 on AppWidgetCenter.notifyWidget. Each slot is read through waitFor, which
 * polls until the expected text appears. The last part opens the design screen of type 157 to find
 * its DwServerFeature and a preview with seven placeholder days.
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
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;
import com.jalnezo.widget.weather.feature.DwServerFeature;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import server.AppServer;
import unnamed.AppPreferences2;
import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.WidgetDesign;
import unnamed.WidgetStyle;

/** Weather styles 2 and 4 placed on the launcher, fed by the app's server ("dw"). */
@RunWith(RobolectricTestRunner.class)
public class WeatherStyle24WidgetTest {
    private AppServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** The slot's view once the render shows what is expected. */
    private static View waitFor(ShadowAppWidgetManager launcher, int id, Predicate<View> expected) throws InterruptedException {
        // Polls up to 200 times 50 ms, about 10 seconds, re-reading the slot's view each round. If
        // the predicate never holds, it still returns the last view, so the caller's assertion
        // reports the mismatch.
        for (int i = 0; i < 200 && !expected.test(launcher.getViewFor(id)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ConfigWidgetTest.settled();
        return launcher.getViewFor(id);
    }

    private static String text(View view, int viewId) {
        return ((TextView) view.findViewById(viewId)).getText().toString();
    }

    @Test
    public void style2ShowsTheFetchedWeatherAndStyle4TheForecast() throws Exception {
        server = AppServer.start(0);
        System.setProperty("raccoon.api.base", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // tem2 of 12 is the low shown below, and together with tem 18 and tem1 24 it fixes where
        // the marker stands among the dots.
        server.setWeather("{\"cityid\":\"101290201\",\"city\":\"大理\",\"tem\":\"18\",\"tem1\":\"24\",\"tem2\":\"12\",\"wea\":\"晴\",\"wea_img\":\"qing\","
                + "\"win\":\"西风\",\"win_speed\":\"3级\",\"humidity\":\"55%\",\"air_level\":\"优\",\"uvIndex\":\"2\",\"uvDescription\":\"弱\"}");
        // Two forecast days mean type 157 must draw two columns, and the second day carries tem2 9
        // and tem1 17.
        server.setFutureWeather("{\"cityid\":\"101290201\",\"city\":\"大理\",\"data\":["
                + "{\"date\":\"2030-01-01\",\"wea\":\"晴\",\"wea_img\":\"qing\",\"tem\":\"18\",\"tem1\":\"24\",\"tem2\":\"12\"},"
                + "{\"date\":\"2030-01-02\",\"wea\":\"雨\",\"wea_img\":\"yu\",\"tem\":\"15\",\"tem1\":\"17\",\"tem2\":\"9\"}]}");
        // Signed in before any slot is placed, so the first tap already fetches.
        WeatherWidgetTest.signIn(server);

        // style 2: a tap on the weather (no launch set) fetches the city's weather
        WidgetStyle style = new WidgetStyle();
        style.put("dw_city_id", "101290201");
        center.saveFavorite("style2-weather", 137, style);
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "style2-weather");
        ConfigWidgetTest.rendered(launcher, id, R.id.cur_wea_tv);
        // With no launch action set, the weather area's click is the fetch trigger, passed on
        // through invoke.
        launcher.getViewFor(id).findViewById(R.id.weather_area_layout).performClick();
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        // The current line joins city, wea and tem: 大理, 晴 and 18 give "大理 晴 18°".
        View view = waitFor(launcher, id, v -> text(v, R.id.cur_wea_tv).equals("大理 晴 18°"));
        assertEquals("大理 晴 18°", text(view, R.id.cur_wea_tv));
        assertEquals("12°", text(view, R.id.low_tem_tv));
        // The wind text puts win_speed before win.
        assertEquals("3级 西风", text(view, R.id.wind_flag_tv));
        // the wind chip's tinted background covers its text
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 400);
        View flag = view.findViewById(R.id.wind_flag_tv), chip = view.findViewById(R.id.wind_bg_img);
        assertEquals(flag.getWidth(), chip.getWidth());
        assertEquals(flag.getHeight(), chip.getHeight());
        // 18° halfway between 12° and 24°: the marker stands between two halves of the dots
        ViewGroup points = view.findViewById(R.id.point_layout);
        // (18 - 12) / (24 - 12) = 0.5, so the row has three children: a group of dots, the marker
        // and another group, with ten dots in each group.
        assertEquals(3, points.getChildCount());
        assertEquals(10, ((ViewGroup) points.getChildAt(0)).getChildCount());
        assertEquals(10, ((ViewGroup) points.getChildAt(2)).getChildCount());

        // style 4: its timeline update fetches the forecast, one column a day
        center.saveFavorite("style4-weather", 157, style);
        id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "style4-weather");
        ConfigWidgetTest.rendered(launcher, id, R.id.cur_wea_tv);
        // notifyWidget with true starts the timeline update that fetches the forecast.
        center.notifyWidget("style4-weather", true);
        view = waitFor(launcher, id, v -> text(v, R.id.cur_wea_tv).equals("大理 晴 18°"));
        assertEquals("大理 晴 18°", text(view, R.id.cur_wea_tv));
        ViewGroup future = view.findViewById(R.id.future_area_layout);
        assertEquals(2, future.getChildCount());
        // The second column shows tem2~tem1, so 9 and 17 give "9~17".
        assertEquals("9~17", ((TextView) future.getChildAt(1).findViewById(R.id.tem)).getText().toString());

        // style 4's design screen: its city feature, and a preview with no city yet (seven placeholder days)
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 157)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        boolean city = false;
        for (WidgetDesign.PageBuilder page : ((DesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design")).pages) {
            // city turns true if any page of the design holds a DwServerFeature.
            for (BaseFeature feature : page.features) city |= feature instanceof DwServerFeature;
        }
        assertTrue(city);
        WidgetDesignActivityTest.awaitPreview();
        ViewGroup preview = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.wrap_widget_preview)).getChildAt(0);
        // The count is taken in the preview's own future_area_layout, not in the launcher slot's.
        assertEquals(7, ((ViewGroup) preview.findViewById(R.id.future_area_layout)).getChildCount());
    }
}
