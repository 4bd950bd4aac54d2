/*
 * Tests the card chronometer widget. The first test places it through createWidgetToDesktop and a
 * launcher slot. It then starts, pauses and resets it with taps, checking both the rendered view
 * and the widget's store. The second test opens the design screen in night mode and checks that a
 * saved font colour is still in the edited style. The centre renders on its own thread, so waitFor
 * polls the slot's view. A tap is replayed by finding the click intent the view started and
 * running it through AppCoreService. Both helpers read the app and launcher fields, which the
 * first test sets before calling them.
 */
package com.jalnezo.widget.chronometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.function.Predicate;

import unnamed.AppPreferences2;
import unnamed.BackgroundDefaults;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class ChronometerWidgetTest {

    /**
     * Set at the start of a test; waitFor and tap read these fields, so they must be set before
     * either helper is called.
     */
    private Application app;
    private ShadowAppWidgetManager launcher;

    /** The centre renders on its own thread; waits until the slot's view passes the check. */
    private View waitFor(int id, Predicate<View> check) throws InterruptedException {
        // Tries up to 100 times with a 50 ms sleep between tries, about 5 seconds. When the check
        // passes, it waits for the centre to settle and reads the view again, because a later
        // render may have replaced it. On time-out it returns whatever view is there, and the
        // caller's assertions report the failure.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View view = launcher.getViewFor(id);
            if (view != null && check.test(view)) {
                ConfigWidgetTest.settled();
                return launcher.getViewFor(id);
            }
            Thread.sleep(50);
        }
        return launcher.getViewFor(id);
    }

    /** A tap on the slot's view goes, as on a launcher, through the app's service. */
    private void tap(int id, int viewId) {
        launcher.getViewFor(id).findViewById(viewId).performClick();
        Intent click;
        // Starting the click may queue other services as well. These are skipped until the
        // action_widget_click intent turns up, and the loop expects one to be queued.
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        // A freshly built AppCoreService receives the click, as the launcher's service start would
        // deliver it.
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
    }

    /**
     * Stands in for the running state: the reset button is hidden while the chronometer runs and
     * shown while it is paused or stopped.
     */
    private static boolean resetShown(View view) {
        return view.findViewById(R.id.reset_btn).getVisibility() == View.VISIBLE;
    }

    @Test
    public void cardChronometerRendersStyleAndStartsPausesResets() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        center.register(CardChronometerWidget.class);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        // createWidgetToDesktop is asserted to return true below, with pin requests marked as
        // supported here.
        launcher.setRequestPinAppWidgetSupported(true);

        WidgetStyle style = new WidgetStyle();
        // The text_content value is expected to appear in R.id.tv of the rendered slot.
        style.put("text_content", "Reading");
        center.saveFavorite("chronometer-serial", 67, style);
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget2x1Provider.class),
                67, "chronometer-serial", style, null));
        // A slot made after the pin request is where the pinned widget is expected to render.
        int id = launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);

        View view = waitFor(id, v -> v.findViewById(R.id.tv) != null);
        assertEquals("Reading", ((TextView) view.findViewById(R.id.tv)).getText().toString());
        assertEquals("00:00", ((TextView) view.findViewById(R.id.chronometer)).getText().toString());
        assertTrue(resetShown(view));

        // start: running, so reset is hidden
        tap(id, R.id.handle_btn);
        view = waitFor(id, v -> !resetShown(v));
        assertEquals(View.GONE, view.findViewById(R.id.reset_btn).getVisibility());
        // The start is checked both on screen and in the widget's own store, under is_running.
        assertTrue(center.getRunningWidgetBySystemId(id).widget.getStore().getBoolean("is_running", false));

        // pause: reset comes back
        tap(id, R.id.handle_btn);
        view = waitFor(id, ChronometerWidgetTest::resetShown);
        assertTrue(resetShown(view));

        // reset: the paused time is zero again
        center.getRunningWidgetBySystemId(id).widget.getStore().putLong(65000L, "duration");
        tap(id, R.id.reset_btn);
        view = waitFor(id, v -> "00:00".contentEquals(((TextView) v.findViewById(R.id.chronometer)).getText()));
        assertEquals("00:00", ((TextView) view.findViewById(R.id.chronometer)).getText().toString());
        assertEquals(0L, center.getRunningWidgetBySystemId(id).widget.getStore().getLong("duration", -1L));
    }

    /** The design opened at night keeps the user's font colour in the style it saves. */
    @Test
    public void aNightPreviewKeepsTheUsersFontColour() {
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter.get().register(CardChronometerWidget.class);
        // The night-mode flag is static and set before the design opens, so the preview is built
        // for night. The favourite's colour 0x00FF00 must still be in the view model's style after
        // the preview is done.
        BackgroundDefaults.nightMode = Configuration.UI_MODE_NIGHT_YES;
        WidgetStyle style = new WidgetStyle();
        style.put("template_color_0", 0x00FF00);
        AppWidgetCenter.get().saveFavorite("chronometer-serial", 67, style);
        Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra("_widget_serial_id", "chronometer-serial");
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        WidgetDesignActivityTest.awaitPreview();
        assertEquals(0x00FF00, (int) design.designViewModel.style.getValue().get(0, Integer.class, "template_color_0"));
    }
}
