/*
 * Drives the picture widget through Robolectric's emulated launcher with native graphics. A folder
 * holding a red PNG and a text file is saved as the widget's style, and the widget is pinned and
 * created. The test then polls the rendered view until the red picture's centre pixel shows, and
 * checks the tap strip and the stored "curPic" path. It then adds a blue PNG and taps the strip
 * until a re-pick shows blue. shows and showsRed tell the pictures apart by reading the centre
 * pixel of the img_view bitmap.
 */
package com.jalnezo.widget.picture.miui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.today.on.history.TodayOnHistoryWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppPreferences2;
import unnamed.WidgetStore;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MiuiPictureWidgetTest {

    private static boolean showsRed(View view) {
        return shows(view, Color.RED);
    }

    /**
     * Returns false for a null view, a missing img_view or a drawable that is not a
     * BitmapDrawable, so the polling loops can call it before the widget has rendered. Otherwise
     * it compares only the centre pixel: for a 300x300 bitmap, getPixel(150, 150).
     */
    private static boolean shows(View view, int color) {
        ImageView image = view == null ? null : view.findViewById(R.id.img_view);
        if (image == null || !(image.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == color;
    }

    @Test
    public void placedOnItsOwnProviderItShowsAPictureOfTheChosenFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);
        AppWidgetCenter center = AppWidgetCenter.get();
        center.register(MiuiPicture2x2Widget.class);

        // folder mode: a folder with one picture (and a file that is none)
        File folder = new File(app.getCacheDir(), "album");
        folder.mkdirs();
        // A solid 300x300 red PNG. PNG is lossless, so a decoded pixel is exactly Color.RED
        // wherever it is sampled.
        try (FileOutputStream out = new FileOutputStream(new File(folder, "a.png"))) {
            Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.RED);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // With a.png as the only picture, the later curPic assertion passes only if the widget
        // skips this non-picture file.
        new File(folder, "notes.txt").createNewFile();
        WidgetStyle style = new WidgetStyle();
        style.put("picture_mode", 2);
        style.put("picture", folder.getAbsolutePath());
        // The favourite is saved under the same serial, id and style that createWidgetToDesktop
        // receives next.
        center.saveFavorite("miui-picture-serial", 83, style);
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, MiuiPicture2x2WidgetProvider.class),
                83, "miui-picture-serial", style, null));
        // The returned system id is the key for both getViewFor and getRunningWidgetBySystemId
        // below.
        int id = launcher.createWidget(MiuiPicture2x2WidgetProvider.class, R.layout.appwidget_picture_miui_image_default);

        View view = null;
        // Polls up to 400 rounds of 50 ms (about 20 s). Each round idles the main looper so posted
        // work runs, then re-reads the view.
        for (int i = 0; i < 400 && !showsRed(view); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            view = launcher.getViewFor(id);
        }
        // The view is fetched again after settled(), so the assertions read the latest view rather
        // than the loop's last one.
        ConfigWidgetTest.settled();
        view = launcher.getViewFor(id);
        assertTrue(showsRed(view));
        // the left strip that changes the picture is there in folder mode
        assertEquals(View.VISIBLE, view.findViewById(R.id.random_click_layout).getVisibility());
        assertEquals(new File(folder, "a.png").getAbsolutePath(),
                center.getRunningWidgetBySystemId(id).widget.getStore().getString("curPic", ""));

        // a tap on the strip picks a picture of the folder anew: with a blue one beside it, taps come to show it
        try (FileOutputStream out = new FileOutputStream(new File(folder, "b.png"))) {
            Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.BLUE);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The store is fetched once, and its lastUpdatePathTime is re-read on every round below.
        WidgetStore store = center.getRunningWidgetBySystemId(id).widget.getStore();
        // Up to 30 taps, because a re-pick can land on the red picture again and leave the view
        // unchanged.
        for (int tap = 0; tap < 30 && !shows(view, Color.BLUE); tap++) {
            view.findViewById(R.id.random_click_layout).performClick();
            // Hands the center the tap intent built by tapSent and requires invoke to report it
            // handled.
            assertTrue(center.invoke(app, TodayOnHistoryWidgetTest.tapSent(app)));
            // Waits until lastUpdatePathTime is non-zero. Once the store holds a non-zero value,
            // this loop exits at once on later taps.
            for (int i = 0; i < 400 && store.getLong("lastUpdatePathTime", 0) == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // The wait is short (20 rounds of 50 ms), since a tap that picked red never turns the
            // view blue.
            for (int i = 0; i < 20 && !shows(launcher.getViewFor(id), Color.BLUE); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            ConfigWidgetTest.settled();
            view = launcher.getViewFor(id);
        }
        assertTrue(shows(view, Color.BLUE));
    }
}
