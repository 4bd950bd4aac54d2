/*
 * Tests the RSS widget end to end against a local ContentServer that serves a two-item RSS feed. A
 * favourite whose style points at the feed is bound to a launcher slot. A refresh click then goes
 * through AppWidgetCenter.invoke, and the widget's list factory is polled until it holds the
 * fetched entries. Tapping an entry opens either its link or the SDKFunctionActivity preview,
 * depending on rss_preview_mode. A toggle on the design screen writes rss_show_action_bar, which
 * the preview obeys. Finally the server is stopped, and a second refresh must leave the two stored
 * entries in place.
 */
package com.jalnezo.widget.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest.feature;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.news.feature.RssActionBarFeature;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import server.ContentServer;
import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class RssWidgetTest {
    private ContentServer feeds;

    @After
    public void stop() {
        feeds.stop();
    }

    @Test
    public void fetchesTheSubscribedFeedOpensAnEntryAndFollowsItsDesign() throws Exception {
        feeds = ContentServer.start(0);
        String url = feeds.baseUrl() + "/feed.xml";
        // The older item comes first in the feed. The list is expected to put it second, so the
        // order comes from pubDate, not from position in the feed.
        feeds.put("/feed.xml", "application/rss+xml", "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel>"
                + "<title>本机订阅</title><link>http://127.0.0.1/</link>"
                + "<item><title>旧的一条</title><link>http://127.0.0.1/a</link><description>甲</description><pubDate>Mon, 07 Dec 2026 08:00:00 GMT</pubDate></item>"
                + "<item><title>新的一条</title><link>http://127.0.0.1/b</link><description>乙</description><pubDate>Tue, 08 Dec 2026 08:00:00 GMT</pubDate></item>"
                + "</channel></rss>");
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        TodayOnHistoryWidgetTest.renderOnLooperThread(center);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        // rss_links is a JSON array in a string, holding the single local feed URL. text_content
        // becomes the widget's title, rss_load_picture is turned off, and font_color is checked on
        // the rendered title below.
        WidgetStyle style = new WidgetStyle();
        style.put("rss_links", "[\"" + url + "\"]");
        style.put("text_content", "我的订阅");
        style.put("rss_load_picture", false);
        style.put("font_color", 0xFF112233);
        // Saved under serial "rss-serial" with widget id 6; the design screen opened later uses
        // the same id 6.
        center.saveFavorite("rss-serial", 6, style);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "rss-serial");

        // rendered waits until the slot's view contains rss_title, then returns it.
        TextView title = ConfigWidgetTest.rendered(launcher, id, R.id.rss_title).findViewById(R.id.rss_title);
        assertEquals("我的订阅", title.getText().toString());
        assertEquals(0xFF112233, title.getCurrentTextColor());

        // the refresh fetches the feed into widget_news.db, newest first
        launcher.getViewFor(id).findViewById(R.id.refresh_data_btn).performClick();
        // The click only records an outgoing intent. That intent is handed to invoke, and the
        // assertion requires the centre to report it as handled.
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        RemoteViewsService.RemoteViewsFactory list = null;
        // Polls for up to 200 rounds of 50 ms each, about 10 s. Each round fetches the factory
        // again and reloads its data, because the fetch runs off the main thread. If the list is
        // still empty at the end, the count assertion below fails.
        for (int i = 0; i < 200 && (list == null || list.getCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            list = center.getWidgetRemoteViewsFactory(id, "rss-serial", "rss");
            list.onDataSetChanged();
        }
        assertEquals(2, list.getCount());
        TextView row = list.getViewAt(0).apply(app, null).findViewById(R.id.rss_title);
        // Row 0 is the item with the later pubDate.
        assertEquals("新的一条", row.getText().toString());

        // an entry's tap opens its link in the browser; with the built-in preview it opens the preview screen
        Intent itemTap = new Intent("action_widget_item_click")
                .putExtra("_system_widget_id", id).putExtra("_widget_id", 6)
                .putExtra("_widget_serial_id", "rss-serial").putExtra("_listview", R.id.list)
                .putExtra("_view_id", R.id.rss_item_layout).putExtra("_pos", 0)
                .putExtra("url", "http://127.0.0.1/b").putExtra("title", "新的一条").putExtra("description", "乙");
        // With the default style, the tap starts an activity whose data is the entry's url extra.
        center.invoke(app, itemTap);
        assertEquals("http://127.0.0.1/b", shadowOf(app).getNextStartedActivity().getDataString());
        WidgetStyle inner = center.getWidgetStyle("rss-serial");
        inner.put("rss_preview_mode", false);
        // The changed style has to be written back with setWidgetStyle, otherwise the next tap
        // still uses the old one.
        center.setWidgetStyle("rss-serial", inner);
        center.invoke(app, itemTap);
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(SDKFunctionActivity.class.getName(), screen.getComponent().getClassName());
        // The preview activity is built from the exact intent the tap started, so the extras it
        // carries are the ones under test.
        SDKFunctionActivity preview = Robolectric.buildActivity(SDKFunctionActivity.class, screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("新的一条", ((TextView) preview.findViewById(R.id.title_tv)).getText().toString());
        preview.findViewById(R.id.fab).performClick();
        assertEquals("http://127.0.0.1/b", shadowOf(preview).getNextStartedActivity().getDataString());
        // The floating button opens the entry's link and also finishes the preview.
        assertTrue(preview.isFinishing());

        // the design's action bar switch hides the preview's title bar
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 6)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RssActionBarFeature actionBar = feature(design, RssActionBarFeature.class);
        actionBar.vb.rssTitleToggleGroup.check(R.id.hide_rb);
        shadowOf(Looper.getMainLooper()).idle();
        // get is given true as its default, so this passes only if the toggle actually stored
        // false.
        assertFalse(design.designViewModel.style.getValue().get(true, boolean.class, "rss_show_action_bar"));
        WidgetDesignActivityTest.awaitPreview();
        View shown = ((ViewGroup) design.findViewById(R.id.wrap_widget_preview)).getChildAt(0);
        // The preview picks up the design's style, so its action_layout disappears.
        assertEquals(View.GONE, shown.findViewById(R.id.action_layout).getVisibility());

        // offline, a refresh that fetches nothing keeps the entries already shown
        feeds.stop();
        // Puts 0 into data_request_time, replacing the time written by the first refresh, before
        // refreshing again.
        center.getDataStore().getWidgetStore("rss-serial").putLong(0L, "data_request_time");
        launcher.getViewFor(id).findViewById(R.id.refresh_data_btn).performClick();
        assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
        // Waits up to about 10 s for the toast with this count. String.valueOf turns the missing
        // toast into "null" instead of throwing.
        for (int i = 0; i < 200 && !String.valueOf(ShadowToast.getTextOfLatestToast()).contains("重新获取0条"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();
        list.onDataSetChanged();
        // Both earlier entries survive a refresh that fetched nothing.
        assertEquals(2, list.getCount());
    }

}
