/*
 * Checks a 4x2 role-note widget end to end against a local ContentServer. The test serves canned
 * JSON for the note, the account's role list and an unread-info endpoint, and points the widget
 * code at that server through the raccoon.mihoyo.base system property. It then saves a favorite
 * style and binds a launcher-created widget id to it. The text helper polls the rendered view
 * until a field shows the expected value, so the assertions wait for the asynchronous fetch. After
 * the first render the note body is replaced and a refresh click is routed through the center, so
 * a second request is needed to pass.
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
public class RpgDailyNote4x2WidgetTest {

    /**
     * Path of the note endpoint. It is put twice, first with stamina 120 and later with 150, so
     * the second value can only come from a new request.
     */
    private static final String NOTE = "/game_record/app/hkrpg/api/note";

    private ContentServer publisher;

    @After
    public void stop() {
        // The null check covers a test that fails before the server was started.
        if (publisher != null) publisher.stop();
    }

    /**
     * Builds the note response with only the stamina varying. Max 240 and the one-of-four
     * expedition counts are what the assertions read back as "240" and "(1/4)".
     */
    private static String note(int stamina) {
        return "{\"retcode\":0,\"message\":\"OK\",\"data\":{\"current_stamina\":" + stamina + ",\"max_stamina\":240,"
                + "\"stamina_recover_time\":3600,\"accepted_epedition_num\":1,\"total_expedition_num\":4,"
                + "\"expeditions\":[{\"name\":\"派遣一\",\"avatars\":[],\"status\":\"Finished\",\"remaining_time\":0}]}}";
    }

    /**
     * Polls up to 400 rounds with 50 ms sleeps, about 20 seconds, idling the main looper each
     * round so posted renders run. It stops early once the view shows the expected text. On
     * timeout it still returns the current text, so assertEquals reports the actual value, and it
     * returns null if the id is missing from the layout.
     */
    private static String text(ShadowAppWidgetManager launcher, int id, int viewId, String expected) throws InterruptedException {
        TextView view = null;
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            view = launcher.getViewFor(id).findViewById(viewId);
            if (view != null && expected.equals(view.getText().toString())) break;
            Thread.sleep(50);
        }
        // After settling, the view is looked up again so the returned text reflects the last
        // render.
        ConfigWidgetTest.settled();
        view = launcher.getViewFor(id).findViewById(viewId);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void placedWidgetShowsTheRoleNoteAndRefreshFetchesItAgain() throws Exception {
        // Port 0 lets the server pick a free port, and baseUrl then carries the real one.
        publisher = ContentServer.start(0);
        publisher.put(NOTE, "application/json", note(120));
        publisher.put("/binding/api/getUserGameRolesByCookie", "application/json",
                "{\"retcode\":0,\"data\":{\"list\":[{\"game_uid\":\"100\",\"region\":\"prod_gf_cn\",\"nickname\":\"开拓者\",\"level\":60}]}}");
        publisher.put("/timeline/api/getUnreadInfo", "application/json", "{\"retcode\":0,\"data\":{}}");
        // Set before the widget is bound, so its first fetch already goes to the local server.
        System.setProperty("raccoon.mihoyo.base", publisher.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        WidgetStyle style = new WidgetStyle();
        // The saved role says level 59 while the served role list says 60. The Lv.60 assertion
        // below therefore shows the served list wins over the saved copy.
        style.put("role", "{\"game_uid\":\"100\",\"region\":\"prod_gf_cn\",\"nickname\":\"开拓者\",\"level\":59}");
        center.saveFavorite("rpg-serial", 111, style);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // The launcher shadow allocates the system widget id, and bindWidget ties that id to the
        // saved favorite's serial.
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        center.bindWidget(id, "rpg-serial");

        // placing it fetches the note: stamina, the role as the account lists it, the expedition
        assertEquals("120", text(launcher, id, R.id.current_stamina, "120"));
        assertEquals("240", text(launcher, id, R.id.max_stamina, "240"));
        assertEquals("Lv.60", text(launcher, id, R.id.level, "Lv.60"));
        // Read without polling: once the level has settled, the same render has already filled
        // these views.
        assertEquals("开拓者", ((TextView) launcher.getViewFor(id).findViewById(R.id.nick)).getText().toString());
        assertEquals("(1/4)", ((TextView) launcher.getViewFor(id).findViewById(R.id.expedition_desc_tv)).getText().toString());
        assertEquals(View.GONE, launcher.getViewFor(id).findViewById(R.id.wrap_tips).getVisibility());

        // the refresh button asks the publisher again
        publisher.put(NOTE, "application/json", note(150));
        // The click only sends an intent. tapSent retrieves it, and center.invoke must handle it
        // (return true) for the refresh to run.
        launcher.getViewFor(id).findViewById(R.id.refresh).performClick();
        Intent tap = TodayOnHistoryWidgetTest.tapSent(app);
        assertTrue(center.invoke(app, tap));
        // Polled again because the refetch is asynchronous; "150" can only come from the replaced
        // note body.
        assertEquals("150", text(launcher, id, R.id.current_stamina, "150"));
    }
}
