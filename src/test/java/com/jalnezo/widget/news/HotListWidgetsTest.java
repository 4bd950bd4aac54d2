/*
 * Covers two hot-list cards served by a local AppServer: an all-in-one card whose sources are
 * chosen by a bit flag, and a single-source card. Shared fields hold the app, center and launcher
 * shadow. With them, tap clicks a view and routes the sent intent through center.invoke, and
 * firstTitle polls a card's RemoteViewsFactory. The all-in-one card shows the login prompt signed
 * out, loads the first selected source's list after signIn, and switches list and indicator when
 * an icon is tapped. The single-source card is refreshed, and its row tap starts a search.
 */
package com.jalnezo.widget.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViewsService;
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

import server.AppServer;
import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

/** The all-in-one and Baidu hot lists, fed by the app's server once signed in. */
@RunWith(RobolectricTestRunner.class)
public class HotListWidgetsTest {
    private AppServer server;
    /**
     * Assigned inside the test before either helper is called, since both helpers read these
     * fields.
     */
    private Application app;
    private AppWidgetCenter center;
    private ShadowAppWidgetManager launcher;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Clicks a view in the current render, fetches the intent the click sent and requires invoke
     * to handle it.
     */
    private void tap(int id, int viewId) {
        launcher.getViewFor(id).findViewById(viewId).performClick();
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
    }

    /** The list's first row once it shows the expected title. */
    private String firstTitle(int id, String serial, String adapter, String expected) throws InterruptedException {
        // Loops while the title differs from expected, up to 100 rounds of 50 ms. If the list
        // never matches, it returns the last title read, or null if the list stayed empty, for
        // assertEquals to report.
        String title = null;
        for (int i = 0; i < 100 && !expected.equals(title); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            // A fresh factory each round with onDataSetChanged, since rows reload only on that
            // call. The adapter name, such as all_hot, selects which list is read.
            RemoteViewsService.RemoteViewsFactory list = center.getWidgetRemoteViewsFactory(id, serial, adapter);
            list.onDataSetChanged();
            if (list.getCount() > 0) {
                // Row 0's RemoteViews are inflated to read its title.
                title = ((TextView) list.getViewAt(0).apply(app, null).findViewById(R.id.title_tv)).getText().toString();
            }
        }
        return title;
    }

    @Test
    public void signedInListsLoadFromTheServerAndTheAllInOneCardSwitchesSource() throws Exception {
        server = AppServer.start(0);
        System.setProperty("raccoon.api.base", server.baseUrl());
        // Each source has its own JSON field names, so each list is served in its own shape.
        server.setHotList("weibo", "[{\"hotword\":\"微博热词\",\"hotwordnum\":\"123万\",\"hottag\":\"热\"}]");
        server.setHotList("douyin", "[{\"word\":\"抖音热词\",\"hothum\":\"99万\",\"label\":3}]");
        server.setHotList("baidu", "[{\"keyword\":\"百度热词\",\"index\":\"4567\",\"trend\":\"热\"}]");
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        center = AppWidgetCenter.get();
        TodayOnHistoryWidgetTest.renderOnLooperThread(center);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));

        // weibo and douyin picked (the other sources' bits set)
        WidgetStyle style = new WidgetStyle();
        // 4|8|16 is 28, three bits. With this flag, the baidu_icon_img view is hidden, as asserted
        // below.
        style.put("hot_type_flag", 4 | 8 | 16);
        center.saveFavorite("all-hot", 69, style);
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "all-hot");
        TextView empty = ConfigWidgetTest.rendered(launcher, id, R.id.empty_tv).findViewById(R.id.empty_tv);
        assertEquals(app.getString(R.string.fun_need_login), empty.getText().toString());
        assertEquals(View.GONE, launcher.getViewFor(id).findViewById(R.id.baidu_icon_img).getVisibility());

        WeatherWidgetTest.signIn(server);
        tap(id, R.id.refresh_data_btn);
        // After signIn, the refresh loads the first source's list.
        assertEquals("微博热词", firstTitle(id, "all-hot", "all_hot", "微博热词"));

        // the douyin icon switches the list to douyin's
        tap(id, R.id.douyin_icon_img);
        assertEquals("抖音热词", firstTitle(id, "all-hot", "all_hot", "抖音热词"));
        // Waits for the indicator under the first source's icon to hide, then checks that the one
        // under the tapped icon is shown.
        for (int i = 0; i < 100 && launcher.getViewFor(id).findViewById(R.id.weibi_icon_indicator_layout).getVisibility() != View.GONE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();
        assertEquals(View.VISIBLE, launcher.getViewFor(id).findViewById(R.id.douyin_icon_indicator_layout).getVisibility());
        assertEquals(View.GONE, launcher.getViewFor(id).findViewById(R.id.weibi_icon_indicator_layout).getVisibility());

        // the Baidu card: refreshed, its row's tap searches the keyword
        center.saveFavorite("baidu-hot", 68, new WidgetStyle());
        id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "baidu-hot");
        // Waits only for the first render; the returned view is not used.
        ConfigWidgetTest.rendered(launcher, id, R.id.empty_tv);
        tap(id, R.id.refresh_data_btn);
        assertEquals("百度热词", firstTitle(id, "baidu-hot", "baidu_hot", "百度热词"));
        // Same extras as any list-item click; the tapped view is the row's parent layout, at
        // position 0.
        Intent itemTap = new Intent("action_widget_item_click")
                .putExtra("_system_widget_id", id).putExtra("_widget_id", 68)
                .putExtra("_widget_serial_id", "baidu-hot").putExtra("_listview", R.id.list)
                .putExtra("_view_id", R.id.baidu_item_parent_layout).putExtra("_pos", 0).putExtra("keyword", "百度热词");
        center.invoke(app, itemTap);
        Intent search = shadowOf(app).getNextStartedActivity();
        // Only the end of the URI, its wd parameter, is checked.
        assertTrue(search.getDataString().endsWith("wd=%E7%99%BE%E5%BA%A6%E7%83%AD%E8%AF%8D"));
    }
}
