/*
 * Tests the Bing wallpaper widget (id 121) against a local ContentServer that the system property
 * "raccoon.bing.base" points to. The widget is placed through createWidgetToDesktop and a launcher
 * slot, and waitFor polls until it shows its placeholder text. Only after that does the server get
 * its archive JSON. A tap is routed through AppCoreService, and the widget must then show the
 * picture the archive names, with its credit. The @After method stops the server and clears the
 * property.
 */
package com.jalnezo.widget.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.ByteArrayOutputStream;
import java.util.function.Predicate;

import server.ContentServer;
import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BingWPWidgetTest {

    private ContentServer bing;

    @After
    public void tearDown() {
        bing.stop();
        // Clearing the property stops later tests from inheriting this test's local address.
        System.clearProperty("raccoon.bing.base");
    }

    /**
     * Returns "" when the view or its R.id.tv is missing, so predicates can call isEmpty or equals
     * without null checks.
     */
    private static String text(View view) {
        TextView tv = view == null ? null : view.findViewById(R.id.tv);
        return tv == null ? "" : tv.getText().toString();
    }

    /**
     * Polls for up to 400 rounds of 50 ms, about 20 s. On a match it waits for settled and reads
     * the view again, because rendering may still replace it. On timeout it returns whatever is
     * shown, possibly null, so the caller's assertion fails.
     */
    private static View waitFor(ShadowAppWidgetManager launcher, int id, Predicate<View> check) throws InterruptedException {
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

    @Test
    public void aTapLoadsTheDaysPictureFromTheImageArchive() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the archive is asked once a day
        bing = ContentServer.start(0);
        System.setProperty("raccoon.bing.base", bing.baseUrl());
        Bitmap picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The archive's relative url "th?id=…" has the path /th on the same host, which is where
        // this solid-green 400×200 PNG is served.
        bing.put("/th", "image/png", png.toByteArray());

        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Without pin support the shadow would not accept createWidgetToDesktop, and the
        // assertTrue below would fail.
        launcher.setRequestPinAppWidgetSupported(true);
        AppWidgetCenter center = AppWidgetCenter.get();
        center.register(BingWPWidget.class);
        center.saveFavorite("bing-serial", 121, new WidgetStyle());
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class),
                121, "bing-serial", new WidgetStyle(), null));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);

        // nothing fetched yet: the placeholder
        View view = waitFor(launcher, id, v -> !text(v).isEmpty());
        // The placeholder text shown before anything has been fetched.
        assertEquals("艺术", text(view));

        // the archive answers with the picture's address on its host, and its credit (only now: a
        // placed widget's first render already asks it once, silently, and would show the picture)
        bing.put("/HPImageArchive.aspx", "application/json",
                "{\"images\":[{\"url\":\"th?id=OHR.Lighthouse.png\",\"copyright\":\"Lighthouse at dawn\"}]}");

        // a tap asks the archive for today's picture, which the widget then shows with its credit
        view.findViewById(R.id.parent_layout).performClick();
        Intent click;
        do {
            // Skips any other services the click started. If none carries "action_widget_click",
            // getNextStartedService returns null and the loop throws.
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        // Runs the service with the click intent (flags 0, start id 1), as the system would on the
        // launcher's tap.
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
        // (the slot can be drawn before the picture's views are added to it)
        view = waitFor(launcher, id, v -> text(v).equals("Lighthouse at dawn") && v.findViewById(R.id.img_center_crop) != null);
        assertEquals("Lighthouse at dawn", text(view));
        ImageView image = view.findViewById(R.id.img_center_crop);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // A green centre pixel shows that the bitmap downloaded from /th is the one drawn.
        assertEquals(Color.GREEN, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }
}
