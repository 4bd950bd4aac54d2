/*
 * Tests three picture-widget styles, each placed through the helper place, which saves a
 * favourite, requests a pin and creates a launcher slot. Style 5 shows a bundled picture and, on a
 * tap, launches the URI from its "launch" value. Style 3 shows two frames until a comm_picture_3
 * file appears in the widget's directory, after which a re-render shows three. Style 4 shows three
 * pictures, and its second picture uses "launch_0". start() sets the app and launcher fields and
 * must run before any of the helpers.
 */
package com.jalnezo.widget.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
public class PictureWidgetsTest {

    private Application app;
    private ShadowAppWidgetManager launcher;

    /** The centre renders on its own thread; waits until the slot's view passes the check. */
    private View waitFor(int id, Predicate<View> check) throws InterruptedException {
        // Polls for up to 400 rounds of 50 ms, reading the view again after settled. On timeout it
        // returns the current view, possibly null.
        for (int i = 0; i < 400; i++) {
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
    private void tap(View view) {
        view.performClick();
        Intent click;
        // Drops started services until the click intent appears. The loop throws if there is none.
        do {
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
    }

    /**
     * The raw Class cast lets any class be passed to register. The same style is both saved as the
     * favourite and given to createWidgetToDesktop, and the new slot's id is returned.
     */
    private int place(Class<?> widget, int widgetId, String serial, WidgetStyle style) {
        AppWidgetCenter center = AppWidgetCenter.get();
        center.register((Class) widget);
        center.saveFavorite(serial, widgetId, style);
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class),
                widgetId, serial, style, null));
        return launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
    }

    /** Every view under root with the id, in layout order (a grid repeats its cells' ids). */
    private static List<View> all(View root, int viewId) {
        List<View> found = new ArrayList<>();
        if (root.getId() == viewId) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), viewId));
            }
        }
        return found;
    }

    private void start() {
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);
    }

    @Test
    public void pictureStylesRenderTheirPicturesFollowTheirStyleAndLaunchOnTap() throws Exception {
        start();
        WidgetStyle style = new WidgetStyle();
        style.put("shape_type", false);
        style.put("launch", "customSchema://picture://open");
        // With shape_type false, the square view is expected to be hidden.
        int id = place(PictureStyle5Widget.class, 164, "picture5-serial", style);

        // the cat picture stands in the background until the user picks one; not square, no square view
        View view = waitFor(id, v -> v.findViewById(R.id.img_center_crop) != null);
        assertNotNull(((ImageView) view.findViewById(R.id.img_center_crop)).getDrawable());
        assertEquals(View.GONE, view.findViewById(R.id.square).getVisibility());

        tap(launcher.getViewFor(id).findViewById(R.id.parent_layout));
        assertEquals("picture://open", shadowOf(app).getNextStartedActivity().getDataString());

        // the film: two frames until a third picture is chosen
        id = place(PictureStyle3Widget.class, 153, "picture3-serial", new WidgetStyle());
        view = waitFor(id, v -> all(v, R.id.img).size() == 2);
        assertEquals(2, all(view, R.id.img).size());

        // the picture feature writes the chosen picture into the widget's files
        File dir = new File(new File(app.getExternalFilesDir(null), ".widget"), "picture3-serial");
        dir.mkdirs();
        // The content is three bytes, not an image; only the file's presence matters for the frame
        // count checked below.
        Files.write(new File(dir, "comm_picture_3").toPath(), new byte[] {1, 2, 3});
        // notifyWidget re-renders the running widget so that it sees the new file.
        AppWidgetCenter.get().getRunningWidgetBySystemId(id).widget.notifyWidget();
        view = waitFor(id, v -> all(v, R.id.img).size() == 3);
        assertEquals(3, all(view, R.id.img).size());

        // three pictures, each with its own action
        style = new WidgetStyle();
        style.put("launch", "customSchema://first://open");
        style.put("launch_0", "customSchema://second://open");
        id = place(PictureStyle4Widget.class, 154, "picture4-serial", style);
        view = waitFor(id, v -> all(v, R.id.picture_img).size() == 3);
        assertEquals(3, all(view, R.id.picture_img).size());

        tap(all(view, R.id.picture_img).get(1));
        // The picture at index 1 follows "launch_0", whereas "launch" belongs to the first.
        assertEquals("second://open", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
