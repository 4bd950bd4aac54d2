/*
 * Opens the design screen of widget type 26 against a local AppServer and checks each weather
 * feature through the live style and the preview. Choosing the Seniverse source shows its panel
 * and hides the app server's, and picking the xinzhi icon style tints the preview icon. After
 * switching back to the app server, the city row does nothing while signed out. Once signed in,
 * the row starts WeatherCityActivity for a result whose city then drives the preview. preview()
 * idles the main looper and awaits the preview before each read.
 */
package com.jalnezo.widget.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest.feature;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.weather.activity.WeatherCityActivity;
import com.jalnezo.widget.weather.feature.DwServerFeature;
import com.jalnezo.widget.weather.feature.SeniverseFeature;
import com.jalnezo.widget.weather.feature.WeatherIconStyleFeature;
import com.jalnezo.widget.weather.feature.WeatherServerFeature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.AppServer;
import unnamed.WidgetStyle;

/** The block weather design page: source, icon style and the "dw" city, each followed by the preview. */
@RunWith(RobolectricTestRunner.class)
public class WeatherDesignTest {
    private AppServer server;

    @After
    public void stop() {
        server.stop();
    }

    private static View preview(WidgetDesignActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        WidgetDesignActivityTest.awaitPreview();
        return ((ViewGroup) activity.findViewById(R.id.wrap_widget_preview)).getChildAt(0);
    }

    /**
     * Reads the city line of a freshly awaited preview; the polling loop below calls it on each
     * round.
     */
    private static String previewText(WidgetDesignActivity activity) {
        return ((TextView) preview(activity).findViewById(R.id.weather_city_tv)).getText().toString();
    }

    @Test
    public void blockDesignSwitchesSourceAndIconStyleAndPicksTheDwCity() throws Exception {
        server = AppServer.start(0);
        // Set before the centre starts, so weather fetches reach the local server.
        System.setProperty("raccoon.api.base", server.baseUrl());
        server.setWeather("{\"cityid\":\"101290201\",\"city\":\"大理\",\"tem\":\"18\",\"wea\":\"晴\",\"wea_img\":\"qing\",\"win\":\"西风\",\"air_level\":\"优\"}");
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 26)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no city chosen, the preview shows the placeholder 未知.
        assertEquals("未知", previewText(activity));

        // the source: Seniverse shows its own panel instead of the app server's
        WeatherServerFeature server = feature(activity, WeatherServerFeature.class);
        server.vb.weatherServerGroup.check(R.id.rb_seniverse);
        shadowOf(Looper.getMainLooper()).idle();
        WidgetStyle style = activity.designViewModel.style.getValue();
        // Checking rb_seniverse stores "seniverse" as the source in the live style.
        assertEquals("seniverse", WeatherServerFeature.getServer(style));
        assertEquals(View.VISIBLE, feature(activity, SeniverseFeature.class).vb.getRoot().getVisibility());
        assertEquals(View.GONE, feature(activity, DwServerFeature.class).vb.getRoot().getVisibility());
        feature(activity, WeatherIconStyleFeature.class).vb.iconStyleGroup.check(R.id.rb_icon_xinzhi);
        assertEquals("xinzhi", WeatherIconStyleFeature.getStyle(activity.designViewModel.style.getValue()));
        // The xinzhi style shows in the preview as a colour filter on the weather icon.
        assertNotNull(((ImageView) preview(activity).findViewById(R.id.weather_icon_img)).getColorFilter());

        // back to the app server: its city needs login, then comes from the city screen
        server.vb.weatherServerGroup.check(R.id.rb_dw);
        shadowOf(Looper.getMainLooper()).idle();
        DwServerFeature dw = feature(activity, DwServerFeature.class);
        // While signed out, a click on the city row starts no activity.
        dw.vb.dwFindLayout.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(null, shadow.getNextStartedActivity());
        WeatherWidgetTest.signIn(this.server);
        dw.vb.dwFindLayout.performClick();
        // Once signed in, the same click starts WeatherCityActivity for a result.
        Intent city = shadow.getNextStartedActivityForResult().intent;
        assertEquals(WeatherCityActivity.class.getName(), city.getComponent().getClassName());
        // The returned cityId and cityName are fed back as a successful result.
        shadow.receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("cityId", "101290201").putExtra("cityName", "大理"));
        // Polls up to 100 times 50 ms until the city line starts with 大理, and each previewText
        // call idles and awaits the preview again.
        for (int i = 0; i < 100 && !previewText(activity).startsWith("大理"); i++) Thread.sleep(50);
        assertEquals("101290201", DwServerFeature.getCityId(activity.designViewModel.style.getValue()));
        // The data line joins tem, win and air_level with slashes: 18ºC, 西风 and 优.
        assertEquals("18ºC/西风/优", ((TextView) preview(activity).findViewById(R.id.weather_data_tv)).getText().toString());
        assertEquals("大理", dw.vb.dwTextCity.getText().toString());
    }
}
