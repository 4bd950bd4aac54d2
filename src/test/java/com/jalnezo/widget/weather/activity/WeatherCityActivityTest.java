/*
 * Tests the two city search screens, one against the app's server and one against Seniverse with
 * the user's key. Each test loads canned search results into a local server, opens the screen, and
 * runs searchAndPick. searchAndPick types the query into the toolbar's search dialog, waits for
 * the list, taps the single row and returns the activity's result intent. The tests then check the
 * cityId and cityName extras in that intent.
 */
package com.jalnezo.widget.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.weather.WeatherWidgetTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;
import server.ContentServer;

/** The weather city searches: on the app's server ("dw") and on Seniverse with the user's key. */
@RunWith(RobolectricTestRunner.class)
public class WeatherCityActivityTest {
    /**
     * Only the first test starts this server.
     */
    private AppServer server;
    /**
     * Only the second test starts this server.
     */
    private ContentServer seniverse;

    @After
    public void stop() {
        // Each test starts just one of the two servers, so the other field is still null here.
        if (server != null) server.stop();
        if (seniverse != null) seniverse.stop();
    }

    /** Searches through the toolbar's dialog, then picks the first city found. */
    private static Intent searchAndPick(WeatherCityActivity activity, String query) throws InterruptedException {
        // The tip must be showing before any search, so the list starts out empty.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tip_text).getVisibility());
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.search_btn, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_et)).setText(query);
        // The dialog's confirm button starts the search.
        dialog.findViewById(R.id.secondly_btn).performClick();
        RecyclerView list = activity.findViewById(R.id.city_list_view);
        // Results arrive asynchronously, so this polls up to 100 times at 50 ms each until the
        // adapter exists and has rows.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A RecyclerView under Robolectric creates no child views until it is measured and laid
        // out, so without these two calls getChildAt(0) would be null.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        // Exactly one match is expected, which shows the query filtered the results.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView row = list.getChildAt(0).findViewById(R.id.city_item_tv);
        ((View) row.getParent()).performClick();
        // Picking a row must set RESULT_OK along with the data intent.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void searchesTheAppServerAndReturnsTheChosenCity() throws Exception {
        server = AppServer.start(0);
        System.setProperty("raccoon.api.base", server.baseUrl());
        // The app-server search runs as a signed-in user.
        WeatherWidgetTest.signIn(server);
        // Two cities are loaded and the query matches only one, so the single row also proves that
        // 北京 was left out.
        server.addCity("{\"id\":\"101290201\",\"cityzh\":\"大理\",\"leaderzh\":\"大理\",\"provincezh\":\"云南\",\"countryzh\":\"中国\"}");
        server.addCity("{\"id\":\"101010100\",\"cityzh\":\"北京\",\"leaderzh\":\"北京\",\"provincezh\":\"北京\",\"countryzh\":\"中国\"}");
        WeatherCityActivity activity = Robolectric.buildActivity(WeatherCityActivity.class).setup().get();
        Intent result = searchAndPick(activity, "大理");
        assertEquals("101290201", result.getStringExtra("cityId"));
        // The name comes from cityzh.
        assertEquals("大理", result.getStringExtra("cityName"));
    }

    @Test
    public void searchesSeniverseWithTheUsersKey() throws Exception {
        seniverse = ContentServer.start(0);
        System.setProperty("raccoon.seniverse.base", seniverse.baseUrl());
        // The canned path must match exactly: the key comes from the private_key extra, and q is
        // the query 北京 UTF-8 percent-encoded.
        seniverse.put("/v3/location/search.json?key=my-key&q=%E5%8C%97%E4%BA%AC", "application/json",
                "{\"results\":[{\"id\":\"WX4FBXXFKE4F\",\"location\":\"北京,北京,中国\"}]}");
        // The user's key is handed to the screen as an intent extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeniverseWeatherCityActivity.class).putExtra("private_key", "my-key");
        SeniverseWeatherCityActivity activity = Robolectric.buildActivity(SeniverseWeatherCityActivity.class, intent).setup().get();
        Intent result = searchAndPick(activity, "北京");
        assertEquals("WX4FBXXFKE4F", result.getStringExtra("cityId"));
        // Taken from location "北京,北京,中国": the part before the first comma.
        assertEquals("北京", result.getStringExtra("cityName"));

        // a country-level match has no province or country part in its location
        seniverse.put("/v3/location/search.json?key=my-key&q=%E4%B8%AD%E5%9B%BD", "application/json",
                "{\"results\":[{\"id\":\"WTTVF3F9D1T9\",\"location\":\"中国\"}]}");
        // A new activity, because the first one has already set its result.
        activity = Robolectric.buildActivity(SeniverseWeatherCityActivity.class, intent).setup().get();
        // For location "中国" there is no comma, so the whole string becomes the name.
        assertEquals("中国", searchAndPick(activity, "中国").getStringExtra("cityName"));
    }
}
