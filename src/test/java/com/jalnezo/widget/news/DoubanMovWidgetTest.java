/*
 * Tests the film-of-the-day widget on a 2x1 and a 4x2 provider against a local AppServer. A PNG
 * written to the cache dir is served as the poster path, so image loading has a real file. Signed
 * out, the 2x1 shows the login tip. After signIn, a tap on its parent layout fetches the film,
 * which the test polls until the bracketed title appears. A second tap, with the film now stored,
 * starts SDKFunctionActivity, and that activity shows the detail dialog. A second favorite on the
 * 4x2 provider then loads the same film without any tap.
 */
package com.jalnezo.widget.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;
import com.jalnezo.widget.weather.WeatherWidgetTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;
import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

/** The film of the day: loaded from the app's server once signed in, its detail dialog opened by a tap. */
@RunWith(RobolectricTestRunner.class)
public class DoubanMovWidgetTest {
    private AppServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void signedInTapLoadsTheFilmAndTheNextOpensItsDetail() throws Exception {
        // the emulated clock starts at 1970, which the widget would take for today's fetch
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        // The poster is a real 40 by 60 PNG in the cache dir, and its path is what movPic carries.
        File poster = new File(app.getCacheDir(), "film.png");
        try (FileOutputStream out = new FileOutputStream(poster)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server = AppServer.start(0);
        System.setProperty("raccoon.api.base", server.baseUrl());
        server.setDoubanMov("{\"movId\":\"1\",\"movTitle\":\"星际穿越\",\"movText\":\"爱是唯一可以超越时间与空间的事物。\","
                + "\"movPic\":\"" + poster.getPath() + "\",\"movRating\":\"9.4\"}");
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Favorite 116 with a default style, placed on the 2x1 provider.
        center.saveFavorite("film", 116, new WidgetStyle());
        int id = launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "film");

        // signed out: the login tip, whose tap opens the login dialog
        TextView tip = ConfigWidgetTest.rendered(launcher, id, R.id.status_tv).findViewById(R.id.status_tv);
        assertEquals(app.getString(R.string.fun_need_login), tip.getText().toString());

        WeatherWidgetTest.signIn(server);
        // Signed in, this first tap fetches the film.
        launcher.getViewFor(id).findViewById(R.id.parent_layout).performClick();
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        TextView title = launcher.getViewFor(id).findViewById(R.id.mov_title);
        // Up to 300 rounds of 50 ms, about 15 seconds. The title is rendered wrapped in 「」, so the
        // loop waits for the bracketed form rather than the raw movTitle.
        for (int i = 0; i < 300 && !"「星际穿越」".equals(title.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            title = launcher.getViewFor(id).findViewById(R.id.mov_title);
        }
        ConfigWidgetTest.settled();
        title = launcher.getViewFor(id).findViewById(R.id.mov_title);
        assertEquals("「星际穿越」", title.getText().toString());
        assertEquals("9.4", ((TextView) launcher.getViewFor(id).findViewById(R.id.mov_rating)).getText().toString());

        // with the film stored, a tap opens its detail dialog
        shadowOf(app).clearNextStartedActivities();
        launcher.getViewFor(id).findViewById(R.id.parent_layout).performClick();
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        Intent launch = shadowOf(app).getNextStartedActivity();
        // The started intent is run through SDKFunctionActivity, whose setup shows the dialog read
        // below.
        Robolectric.buildActivity(SDKFunctionActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog detail = ShadowDialog.getLatestDialog();
        // The dialog's text view holds the served movText.
        assertEquals("爱是唯一可以超越时间与空间的事物。", ((TextView) detail.findViewById(R.id.mov_txt)).getText().toString());

        // the 4x2 card fetches the film itself once placed
        center.saveFavorite("film-4x2", 10116, new WidgetStyle());
        id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "film-4x2");
        title = null;
        // title starts null because the new widget may not yet have a view with that id.
        for (int i = 0; i < 300 && (title == null || !"「星际穿越」".equals(title.getText().toString())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            title = launcher.getViewFor(id).findViewById(R.id.mov_title);
        }
        ConfigWidgetTest.settled();
        title = launcher.getViewFor(id).findViewById(R.id.mov_title);
        assertEquals("「星际穿越」", title.getText().toString());
    }
}
