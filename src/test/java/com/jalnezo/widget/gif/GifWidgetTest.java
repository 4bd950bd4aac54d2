/*
 * Checks under Robolectric that a GIF widget with no GIF chosen cycles through the frames of its
 * bundled animation on a simulated launcher. The test starts the widget center, registers the
 * widget, saves an empty style as a favourite and pins it through the 4x2 provider. It then
 * advances the main looper in 50 ms steps and samples the centre pixel of whatever bitmap the
 * fit-center image shows. It stops once two distinct colours have been collected or after 400
 * rounds.
 */
package com.jalnezo.widget.gif;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

/**
 * Native graphics mode makes the widget's bitmaps carry real pixels, which the centre-pixel check
 * below reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifWidgetTest {

    @Test
    public void gifWidgetPlaysItsFramesInTurn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);
        AppWidgetCenter center = AppWidgetCenter.get();
        center.register(GifWidget.class);

        // no GIF picked yet: the bundled one plays, a red frame then a blue one
        WidgetStyle style = new WidgetStyle();
        center.saveFavorite("gif-serial", 51, style);
        // The pin request must be accepted before the launcher creates the slot whose view is
        // sampled.
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class),
                51, "gif-serial", style, null));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);
        Set<Integer> shown = new HashSet<>();
        // Each round costs about 100 ms (50 ms of looper time plus 50 ms of real sleep), so 400
        // rounds give the animation roughly 40 seconds; two distinct colours end the loop early.
        for (int i = 0; i < 400 && shown.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            ImageView frame = launcher.getViewFor(id).findViewById(R.id.img_fit_center);
            // Frames that are not yet set, or are not bitmaps, are skipped rather than failing the
            // round.
            if (frame != null && frame.getDrawable() instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) frame.getDrawable()).getBitmap();
                shown.add(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
            }
            // The real sleep lets background work progress, since idleFor only advances the main
            // looper's clock.
            Thread.sleep(50);
        }
        // The message lists every colour seen, so a failure shows whether one frame stuck or
        // unexpected colours appeared.
        assertTrue("frames shown: " + shown, shown.contains(0xFFE53935) && shown.contains(0xFF1E88E5));
    }
}
