/*
 * Takes a news-list card through signed-out and signed-in states against a local AppServer. The
 * server serves a list dated today with two lines, and the widget is bound to a favorite with a
 * custom font colour. Signed out, the card shows the login prompt and its refresh starts the login
 * activity. After signIn, the refresh fills a RemoteViewsFactory that the test polls. An
 * item-click intent carrying the list's extras then starts a web search for the tapped line.
 */
package com.jalnezo.widget.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;
import com.jalnezo.widget.weather.WeatherWidgetTest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import server.AppServer;
import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class CardNew60sWidgetTest {
    private AppServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void signedOutCardAsksForLoginThenLoadsTheNewsAndSearchesATappedLine() throws Exception {
        server = AppServer.start(0);
        System.setProperty("raccoon.api.base", server.baseUrl());
        // The served date is formatted from the current date with the default locale on each run,
        // so the list is always dated today.
        String today = new SimpleDateFormat("M月d日", Locale.getDefault()).format(new Date());
        server.setNew60s("{\"date\":\"" + today + "\",\"list\":[\"第一条新闻\",\"第二条新闻\"]}");
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        TodayOnHistoryWidgetTest.renderOnLooperThread(center);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        WidgetStyle style = new WidgetStyle();
        // A distinctive colour, checked on the title view below to show the favorite's style
        // reaches the render.
        style.put("font_color", 0xFF112233);
        center.saveFavorite("new60s-serial", 114, style);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "new60s-serial");

        // signed out: the card asks for login, and its refresh opens the login dialog
        TextView empty = ConfigWidgetTest.rendered(launcher, id, R.id.empty_tv).findViewById(R.id.empty_tv);
        assertEquals(app.getString(R.string.fun_need_login), empty.getText().toString());
        assertEquals(0xFF112233, ((TextView) launcher.getViewFor(id).findViewById(R.id.title_tv)).getCurrentTextColor());
        launcher.getViewFor(id).findViewById(R.id.refresh_data_btn).performClick();
        // Signed out, the refresh tap handled by invoke starts an activity whose class name ends
        // with SDKFunctionActivity.
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        Intent login = shadowOf(app).getNextStartedActivity();
        assertTrue(login.getComponent().getClassName().endsWith("SDKFunctionActivity"));

        // signed in: the refresh loads today's lines from the server
        WeatherWidgetTest.signIn(server);
        launcher.getViewFor(id).findViewById(R.id.refresh_data_btn).performClick();
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        RemoteViewsService.RemoteViewsFactory list = null;
        // Up to 100 rounds of 50 ms. Each round re-fetches the factory and calls onDataSetChanged,
        // because a factory reloads its rows only on that call, until the list has rows.
        for (int i = 0; i < 100 && (list == null || list.getCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            list = center.getWidgetRemoteViewsFactory(id, "new60s-serial", "new60s");
            list.onDataSetChanged();
        }
        // Two rows, one per served line; row 1 is the second line.
        assertEquals(2, list.getCount());
        // getViewAt returns RemoteViews, and apply inflates them so the text can be read.
        TextView row = list.getViewAt(1).apply(app, null).findViewById(R.id.title_tv);
        assertEquals("第二条新闻", row.getText().toString());

        // a line's tap searches it on the web
        Intent itemTap = new Intent("action_widget_item_click")
                .putExtra("_system_widget_id", id).putExtra("_widget_id", 114)
                .putExtra("_widget_serial_id", "new60s-serial").putExtra("_listview", R.id.list)
                .putExtra("_view_id", R.id.item_layout).putExtra("_pos", 1).putExtra("keyword", "第二条新闻");
        center.invoke(app, itemTap);
        Intent search = shadowOf(app).getNextStartedActivity();
        // Only the end of the URI, its wd query parameter, is checked, so the test does not fix
        // the search host.
        assertTrue(search.getDataString().endsWith("wd=%E7%AC%AC%E4%BA%8C%E6%9D%A1%E6%96%B0%E9%97%BB"));
    }
}
