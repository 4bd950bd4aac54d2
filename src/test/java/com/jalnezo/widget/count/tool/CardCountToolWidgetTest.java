/*
 * Exercises three counter widgets through a simulated launcher. Each one is saved as a favourite
 * with its style, pinned, driven by taps replayed through AppCoreService, and then polled until
 * the expected count shows. The shows helper waits for rendering that happens off the main thread,
 * and tap routes a click the way a launcher would. Both helpers read the app and launcher fields,
 * which the test assigns first. The card counts up on its body, down on one icon and back to zero
 * on another. The chip formats its count with a text_format rule, and the block counts up on its
 * title and down on its number.
 */
package com.jalnezo.widget.count.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class CardCountToolWidgetTest {

    /**
     * Both fields stay null until the test assigns them, so the helpers must not run before that.
     */
    private Application app;
    private ShadowAppWidgetManager launcher;

    /** The centre renders on its own thread; waits up to 15 s until the count shows the given text. */
    private View countShows(int id, String count) throws InterruptedException {
        return shows(id, R.id.count_num_tv, count);
    }

    /**
     * Polls at most 300 rounds of 50 ms, idling the main looper each time. A null view before the
     * first render is tolerated. If the text never matches, the last view is still returned so the
     * caller's assertEquals reports the mismatch.
     */
    private View shows(int id, int textId, String count) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View view = launcher.getViewFor(id);
            TextView num = view == null ? null : view.findViewById(textId);
            // contentEquals compares the shown CharSequence directly, with no toString on the text
            // view's content.
            if (num != null && count.contentEquals(num.getText())) {
                ConfigWidgetTest.settled();
                return launcher.getViewFor(id);
            }
            Thread.sleep(50);
        }
        return launcher.getViewFor(id);
    }

    /** A tap on the slot's view goes, as on a launcher, through the app's service. */
    private void tap(int id, int viewId) {
        // Clicks on the slot's current view, not a cached one, so a re-rendered layout is what
        // receives the tap.
        launcher.getViewFor(id).findViewById(viewId).performClick();
        // Drains started services until the click intent appears. An empty queue yields null and
        // ends the loop with a NullPointerException.
        Intent click;
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        // A new AppCoreService instance is built and started for every tap.
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
    }

    @Test
    public void placedCounterShowsTitleAndCountsTaps() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        center.register(CardCountToolWidget.class);
        center.register(ChipCountToolWidget.class);
        center.register(BlockCountToolWidget.class);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);

        WidgetStyle style = new WidgetStyle();
        style.put("text_content", "Cups of tea");
        center.saveFavorite("counter-serial", 47, style);
        // The style's text_content becomes the card's title, as the assertion after the first
        // render checks.
        center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class), 47, "counter-serial", style, null);
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);

        // The first render arrives off the main thread, so the test waits for "0" before reading
        // the title.
        View view = countShows(id, "0");
        assertEquals("Cups of tea", ((TextView) view.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("0", ((TextView) view.findViewById(R.id.count_num_tv)).getText().toString());

        tap(id, R.id.parent_layout);
        tap(id, R.id.parent_layout);
        view = countShows(id, "2");
        assertEquals("2", ((TextView) view.findViewById(R.id.count_num_tv)).getText().toString());

        // remove_img takes one away: 2 becomes 1.
        tap(id, R.id.remove_img);
        view = countShows(id, "1");
        assertEquals("1", ((TextView) view.findViewById(R.id.count_num_tv)).getText().toString());

        // refresh_img resets the card. With no init_val in its style the count returns to 0.
        tap(id, R.id.refresh_img);
        view = countShows(id, "0");
        assertEquals("0", ((TextView) view.findViewById(R.id.count_num_tv)).getText().toString());

        // the chip shows the count through its display rule; the head resets to the initial value
        style = new WidgetStyle();
        style.put("text_format", "Tea:%d");
        style.put("init_val", 5);
        center.saveFavorite("chip-serial", 18, style);
        center.createWidgetToDesktop(new ComponentName(app, AppWidget2x1Provider.class), 18, "chip-serial", style, null);
        int chip = launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);
        // The chip first shows "Tea:0", not "Tea:5", so init_val is only the value the head reset
        // goes to. The trace is up (1), body (2), down (1), head (5).
        shows(chip, R.id.content_tv, "Tea:0");
        tap(chip, R.id.up_btn);
        tap(chip, R.id.parent_layout);
        shows(chip, R.id.content_tv, "Tea:2");
        tap(chip, R.id.down_btn);
        shows(chip, R.id.content_tv, "Tea:1");
        tap(chip, R.id.head_img);
        view = shows(chip, R.id.content_tv, "Tea:5");
        assertEquals("Tea:5", ((TextView) view.findViewById(R.id.content_tv)).getText().toString());

        // the block's title adds one and its number takes one away
        style = new WidgetStyle();
        style.put("text_content", "Laps");
        center.saveFavorite("block-serial", 29, style);
        center.createWidgetToDesktop(new ComponentName(app, AppWidget2x1Provider.class), 29, "block-serial", style, null);
        // This second 2x1 slot gets its own id from createWidget, so it does not clash with the
        // chip slot.
        int block = launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);
        view = countShows(block, "0");
        assertEquals("Laps", ((TextView) view.findViewById(R.id.title_tv)).getText().toString());
        // Two title taps count 0 to 2, and the tap on the number then takes it back to 1.
        tap(block, R.id.title_tv);
        tap(block, R.id.title_tv);
        countShows(block, "2");
        tap(block, R.id.count_num_tv);
        view = countShows(block, "1");
        assertEquals("1", ((TextView) view.findViewById(R.id.count_num_tv)).getText().toString());
    }
}
