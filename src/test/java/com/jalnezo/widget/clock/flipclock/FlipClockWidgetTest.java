/*
 * Drives the flip clock widget end to end under Robolectric. The test starts the widget centre,
 * registers the widget, saves a favourite for id 118, pins it into a 4x2 launcher slot and polls
 * until the rendered view has its digit images. It then clicks the background and replays the
 * resulting "action_widget_click" service intent into AppCoreService, as a launcher would, and
 * checks which activity was started. Finally it opens the design screen for the same id, finds the
 * style feature, clicks its checkbox and checks that the box and the stored style both stay off.
 */
package com.jalnezo.widget.clock.flipclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.global.activity.flipclock.FlipClockActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppPreferences2;
import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.WidgetDesign;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class FlipClockWidgetTest {

    @Test
    public void tapOpensTheFullScreenClockAndSecondsStayVipOnly() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter center = AppWidgetCenter.get();
        center.register(FlipClockWidget.class);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        // The shadow launcher must report pin requests as supported, or createWidgetToDesktop
        // below could not return true.
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);
        // The favourite is saved under the same serial and id that createWidgetToDesktop uses
        // next, so the placed slot has a style to render.
        center.saveFavorite("flip-serial", 118, new WidgetStyle());
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class),
                118, "flip-serial", new WidgetStyle(), null));
        // createWidget plays the launcher's part of placing. The returned app widget id is the key
        // that getViewFor reads.
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        View view = launcher.getViewFor(id);
        // Polls at most 100 rounds of 50 ms, about 5 s. Each round idles the main looper so posted
        // updates apply, then reads the launcher's current view again instead of keeping the first
        // one.
        for (int i = 0; i < 100 && view.findViewById(R.id.image1) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            view = launcher.getViewFor(id);
        }
        ConfigWidgetTest.settled();
        view = launcher.getViewFor(id);
        // minutes by default: two digit pairs
        assertTrue(view.findViewById(R.id.image1) != null && view.findViewById(R.id.image3) == null);

        // the tap goes through the core service and opens the full-screen clock
        view.findViewById(android.R.id.background).performClick();
        // Drains the started services until the click intent appears. If the queue empties first,
        // getNextStartedService returns null and the loop ends in a NullPointerException, which
        // fails the test.
        Intent click;
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        // A fresh service is built for the click. startCommand gets flags 0 and start id 1, and
        // the activity the service starts is recorded by the shadow application.
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
        assertEquals(FlipClockActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // a user who is not VIP cannot turn the seconds on
        Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 118);
        // setup() runs the activity through create, start and resume. The idle that follows lets
        // posted fragment work finish before the "design" fragment is looked up.
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Walks every page's features and keeps the last FlipClockStyleFeature it finds. If there
        // is none, seconds stays null and the click below throws.
        FlipClockStyleFeature seconds = null;
        DesignFragment fragment = (DesignFragment) design.getSupportFragmentManager().findFragmentByTag("design");
        for (WidgetDesign.PageBuilder page : fragment.pages) {
            for (BaseFeature feature : page.features) {
                seconds = feature instanceof FlipClockStyleFeature ? (FlipClockStyleFeature) feature : seconds;
            }
        }
        seconds.vb.cbFlipClockStyle.performClick();
        // Idle lets the click's handling run before both the checkbox state and the style value
        // (expected 0) are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(seconds.vb.cbFlipClockStyle.isChecked());
        assertEquals(0, FlipClockStyleFeature.Companion.getStyle(design.designViewModel.style.getValue()));
    }
}
