/*
 * Drives a match-score card against a local AppServer that serves one finished match. The card is
 * bound to a favorite with a custom font colour and first renders its name view in that colour. A
 * signed-out refresh only shows a login toast, while a signed-in refresh fetches the match, and
 * the test polls until the left team name appears. The live button's tap then starts an activity
 * whose data is the match's liveUrl.
 */
package com.jalnezo.widget.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;
import com.jalnezo.widget.weather.WeatherWidgetTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class CardWorldCupWidgetTest {
    private AppServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void refreshNeedsLoginThenShowsTodaysMatchAndItsLiveLinkOpens() throws Exception {
        server = AppServer.start(0);
        System.setProperty("raccoon.api.base", server.baseUrl());
        // The assertions below read only the team names, status and liveUrl of this single match.
        server.setWorldCup("{\"name\":\"世界杯\",\"todayMath\":{\"matchItemList\":[{\"teamName1\":\"阿根廷\",\"teamScore1\":\"3\","
                + "\"teamUrl1\":\"\",\"teamName2\":\"法国\",\"teamScore2\":\"3\",\"teamUrl2\":\"\",\"lineClamp\":\"决赛\","
                + "\"status\":\"已结束\",\"time\":\"23:00\",\"liveUrl\":\"https://live.example/final\"}]}}");
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        WidgetStyle style = new WidgetStyle();
        style.put("font_color", 0xFF112233);
        center.saveFavorite("worldcup-serial", 21, style);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "worldcup-serial");
        // The name view is present before any fetch, so the font colour can be checked while
        // signed out.
        TextView name = ConfigWidgetTest.rendered(launcher, id, R.id.world_cup_name_tv).findViewById(R.id.world_cup_name_tv);
        assertEquals(0xFF112233, name.getCurrentTextColor());

        // signed out, the refresh asks for login
        launcher.getViewFor(id).findViewById(R.id.refresh_btn).performClick();
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        // Signed out, this card shows a toast rather than starting an activity.
        assertEquals(app.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());

        WeatherWidgetTest.signIn(server);
        launcher.getViewFor(id).findViewById(R.id.refresh_btn).performClick();
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        // The view is looked up again on every round so the latest render is read.
        TextView left = launcher.getViewFor(id).findViewById(R.id.left_team_name_tv);
        // Up to 100 rounds of 50 ms, sleeping before idling so the fetch has time to post its
        // result.
        for (int i = 0; i < 100 && !"阿根廷".equals(left.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            left = launcher.getViewFor(id).findViewById(R.id.left_team_name_tv);
        }
        ConfigWidgetTest.settled();
        left = launcher.getViewFor(id).findViewById(R.id.left_team_name_tv);
        assertEquals("阿根廷", left.getText().toString());
        assertEquals("法国", ((TextView) launcher.getViewFor(id).findViewById(R.id.right_team_name_tv)).getText().toString());
        assertEquals("已结束", ((TextView) launcher.getViewFor(id).findViewById(R.id.status_tv)).getText().toString());

        // the live button opens the match's live page
        launcher.getViewFor(id).findViewById(R.id.live_btn).performClick();
        // The live tap is handled by invoke, like the refresh.
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        Intent live = shadowOf(app).getNextStartedActivity();
        // The started activity's data is exactly the served liveUrl.
        assertEquals("https://live.example/final", live.getDataString());
    }
}
