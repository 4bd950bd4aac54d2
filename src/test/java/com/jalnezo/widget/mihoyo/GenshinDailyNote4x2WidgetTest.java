/*
 * Robolectric test of the 4x2 Genshin daily-note widget against a ContentServer serving canned
 * JSON for the daily-note, record-index and role-list paths. raccoon.mihoyo.base points at that
 * server before the widget center starts. A favourite holding a stored role is bound to a 4x2
 * launcher slot. The test checks the empty state, then replays the refresh click through the
 * center and checks the fetched values. The text helper polls the slot until a view shows the
 * expected text.
 */
package com.jalnezo.widget.mihoyo;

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
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import server.ContentServer;
import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class GenshinDailyNote4x2WidgetTest {

    private ContentServer publisher;

    @After
    public void stop() {
        if (publisher != null) publisher.stop();
    }

    /**
     * Up to 400 rounds of 50 ms, about 20 seconds. The view is fetched from the slot again each
     * round and returned even if the text never matched, so the caller's assertEquals reports what
     * was shown.
     */
    private static TextView text(ShadowAppWidgetManager launcher, int id, int viewId, String expected) throws InterruptedException {
        TextView view = null;
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            view = launcher.getViewFor(id).findViewById(viewId);
            if (view != null && expected.equals(view.getText().toString())) break;
            Thread.sleep(50);
        }
        ConfigWidgetTest.settled();
        view = launcher.getViewFor(id).findViewById(viewId);
        return view;
    }

    @Test
    public void refreshFetchesTheResinNoteAndTheRoleLevel() throws Exception {
        // The note has current_resin 87 of 160, 4 of 4 tasks done, 1 of 3 resin discounts left,
        // and no expeditions.
        publisher = ContentServer.start(0);
        publisher.put("/game_record/app/genshin/api/dailyNote", "application/json",
                "{\"retcode\":0,\"message\":\"OK\",\"data\":{\"current_resin\":87,\"max_resin\":160,\"resin_recovery_time\":\"0\","
                        + "\"current_home_coin\":300,\"max_home_coin\":2400,\"home_coin_recovery_time\":\"0\","
                        + "\"finished_task_num\":4,\"total_task_num\":4,\"remain_resin_discount_num\":1,\"resin_discount_num_limit\":3,"
                        + "\"current_expedition_num\":0,\"max_expedition_num\":5,\"expeditions\":[],"
                        + "\"transformer\":{\"obtained\":false}}}");
        // The record index reports role level 58, which differs from the 57 stored in the role
        // below.
        publisher.put("/game_record/app/genshin/api/index", "application/json", "{\"retcode\":0,\"data\":{\"role\":{\"level\":58}}}");
        publisher.put("/binding/api/getUserGameRolesByCookie", "application/json", "{\"retcode\":0,\"data\":{\"list\":[]}}");
        // Set before startCenter so the widget's requests go to this server.
        System.setProperty("raccoon.mihoyo.base", publisher.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        WidgetStyle style = new WidgetStyle();
        // The stored role supplies the nickname shown before any fetch, and level 57, which a
        // refresh replaces.
        style.put("role", "{\"game_uid\":\"100000001\",\"region\":\"cn_gf01\",\"nickname\":\"旅行者\",\"level\":57}");
        center.saveFavorite("genshin-serial", 110, style);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "genshin-serial");

        // nothing fetched yet: the role's name over the empty-data tip
        assertEquals("暂无数据", text(launcher, id, R.id.tips_tv, "暂无数据").getText().toString());
        // Before the refresh the tip reads 暂无数据 (no data yet) while the nickname already comes
        // from the stored role.
        assertEquals("旅行者", ((TextView) launcher.getViewFor(id).findViewById(R.id.nick)).getText().toString());

        // the refresh button fetches the note and the record page
        launcher.getViewFor(id).findViewById(R.id.refresh).performClick();
        // The click intent the refresh button sent is handed to center.invoke, which must report
        // it as handled.
        Intent tap = TodayOnHistoryWidgetTest.tapSent(app);
        assertTrue(center.invoke(app, tap));
        assertEquals("87", text(launcher, id, R.id.current_resin, "87").getText().toString());
        // Level 58 from the index endpoint replaces the stored 57 and is shown as Lv.58.
        assertEquals("Lv.58", text(launcher, id, R.id.level, "Lv.58").getText().toString());
        View view = launcher.getViewFor(id);
        // With 4 of 4 tasks finished, the task line reads 已全部完成 (all done).
        assertEquals("已全部完成", ((TextView) view.findViewById(R.id.task_desc_tv)).getText().toString());
        // Built from remain_resin_discount_num and resin_discount_num_limit: 1 and 3 give 1/3.
        assertEquals("1/3", ((TextView) view.findViewById(R.id.resin_discount_desc_tv)).getText().toString());
        // With fetched data the expedition tip shows and the general tip is hidden.
        assertEquals(View.VISIBLE, view.findViewById(R.id.wrap_expedition_tips).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.wrap_tips).getVisibility());
    }
}
