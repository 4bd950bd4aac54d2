/*
 * Tests the four copybook widgets and their grid-style design feature. setUp starts the widget
 * center, registers the four styles and readies the simulated launcher. place pins a widget
 * through the 2x1 provider, waitFor polls its view, and tap routes a click through AppCoreService.
 * One test checks that each style draws an image for its characters and that a row tap starts the
 * chosen activity. The other opens design screens and toggles grid-style tiles.
 */
package com.jalnezo.widget.interesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest.feature;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.function.Predicate;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the characters are measured and drawn in the copybook font
public class CopybookWidgetTest {

    /** Design previews are built on the preview executor: none may reach the next test's main looper. */
    @After
    public void previewsDone() {
        WidgetDesignActivityTest.awaitPreview();
    }
    private Application app;
    private AppWidgetCenter center;
    private ShadowAppWidgetManager launcher;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        center = AppWidgetCenter.get();
        center.register(ZiTieStyle1Widget.class);
        center.register(ZiTieStyle2Widget.class);
        center.register(ZiTieStyle3Widget.class);
        center.register(ZiTieStyle4Widget.class);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);
    }

    /**
     * Saves the favourite and asserts the pin request is accepted. It then creates the launcher
     * slot whose id the other helpers use.
     */
    private int place(int widgetId, String serialId, WidgetStyle style) {
        center.saveFavorite(serialId, widgetId, style);
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget2x1Provider.class),
                widgetId, serialId, style, null));
        return launcher.createWidget(AppWidget2x1Provider.class, R.layout.widget_config_default_view);
    }

    private View waitFor(int id, Predicate<View> check) throws InterruptedException {
        // Up to 200 rounds 50 ms apart, about 10 seconds. On timeout it returns the last view, so
        // the caller's assertion fails with its own check.
        for (int i = 0; i < 200; i++) {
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
        do {
            // Skips other started services until the click intent; if that was never sent, the
            // queue yields null and getAction throws.
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        // Robolectric only records started services, so the click is handled by building and
        // starting the service here.
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
    }

    @Test
    public void copybookDrawsTheChosenCharactersAndRowTapRunsItsAction() throws InterruptedException {
        WidgetStyle style = new WidgetStyle();
        // Four characters for the fourth-style widget's text key. The launch key holds the URI
        // whose activity the row tap must open.
        style.put("zitie_4_text", "ABCD");
        style.put("launch", "flipClock://");
        int id = place(143, "copybook-serial", style);
        // The view is looked up first, so a layout without tianzi_4_img yet fails the check
        // instead of throwing on the cast.
        View view = waitFor(id, v -> v.findViewById(R.id.tianzi_4_img) != null
                && ((ImageView) v.findViewById(R.id.tianzi_4_img)).getDrawable() != null);
        ImageView fourth = view.findViewById(R.id.tianzi_4_img);
        assertNotNull(fourth.getDrawable());
        // A width above one pixel requires an actual drawn image, not merely some drawable.
        assertTrue(fourth.getDrawable().getIntrinsicWidth() > 1);
        // the other three styles draw their characters too
        for (int[] other : new int[][]{{148, R.id.tianzi_img}, {149, R.id.tianzi_1_img}, {170, R.id.tianzi_1_img}}) {
            int slot = place(other[0], "copybook-serial-" + other[0], style);
            View drawn = waitFor(slot, v -> v.findViewById(other[1]) != null
                    && ((ImageView) v.findViewById(other[1])).getDrawable() != null);
            assertTrue(((ImageView) drawn.findViewById(other[1])).getDrawable().getIntrinsicWidth() > 1);
        }

        // the top row opens the chosen action, here the flip clock
        tap(id, R.id.one_row_layout);
        // The activity may already be recorded when the service returns; otherwise this polls up
        // to 100 rounds 50 ms apart.
        Intent started = shadowOf(app).getNextStartedActivity();
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        // Only the end of the class name is checked, so the package holding FlipClockActivity does
        // not matter.
        assertTrue(started.getComponent().getClassName().endsWith("FlipClockActivity"));
    }

    /** The grid-style tiles carry their styles: a paid tile is refused without VIP, the free one is stored. */
    @Test
    public void copybookDesignsOpenAndTheFreeGridStyleIsStored() {
        // All three designs must open with style 6 selected; only widget 143 goes on to the
        // clicks.
        for (int widgetId : new int[]{148, 149, 143}) {
            Intent open = new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", widgetId);
            WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ZiTieGridStyleFeature feature = feature(design, ZiTieGridStyleFeature.class);
            assertTrue(feature.vb.style6Img.isSelected());
            if (widgetId != 143) continue;
            feature.vb.style0Img.performClick();
            // The key is read with "unset" as its default, so this asserts that the refused paid
            // tile stored nothing.
            assertEquals("unset", design.designViewModel.style.getValue().get("unset", String.class, ZiTieGridStyleFeature.STYLE_KEY));
            assertFalse(feature.vb.style0Img.isSelected());
            feature.vb.style6Img.performClick();
            // The free tile stores its drawable name under STYLE_KEY and becomes the selected
            // tile.
            assertEquals("vector_zitie_style_6", design.designViewModel.style.getValue().get("unset", String.class, ZiTieGridStyleFeature.STYLE_KEY));
            assertTrue(feature.vb.style6Img.isSelected());
        }
    }
}
