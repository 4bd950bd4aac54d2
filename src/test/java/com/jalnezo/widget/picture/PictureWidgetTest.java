/*
 * Tests the picture widget (id 50), starting from an empty widget. Its choose_pic prompt is tapped
 * through AppCoreService and opens the design screen. There NewImageFeature's picker receives a
 * blue 600×400 picture, and the save button stores the style. The placed widget must then show the
 * picture in img_center_crop. A second design session switches NewImageScaleFeature to fit-centre,
 * which moves the picture to img_fit_center. The app and launcher fields are set at the start of
 * the test and shared by the helpers, so the helpers can only run after that setup.
 */
package com.jalnezo.widget.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest.feature;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.comm.widget.global.feature.CommPictureFeatureTest;
import com.jalnezo.widget.picture.feature.NewImageFeature;
import com.jalnezo.widget.picture.feature.NewImageScaleFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.Duration;
import java.util.function.Predicate;

import unnamed.AppPreferences2;
import unnamed.WidgetStyle;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureWidgetTest {

    private Application app;
    private ShadowAppWidgetManager launcher;

    /** The centre renders on its own thread; waits until the slot's view passes the check. */
    private View waitFor(int id, Predicate<View> check) throws InterruptedException {
        // The bound is 400 rounds of 50 ms, about 20 s. If it is reached, the current view is
        // returned, possibly null.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View view = launcher.getViewFor(id);
            if (view != null && check.test(view)) {
                // The view is read again after settled, because the match may have been an
                // intermediate render.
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
        do {
            // Drops any other started services until the click intent appears. The loop throws if
            // there is none.
            click = shadowOf(app).getNextStartedService();
        } while (!"action_widget_click".equals(click.getAction()));
        Robolectric.buildService(AppCoreService.class, click).create().startCommand(0, 1);
    }

    /** The design screen that the widget opens, as the launcher would start it. */
    private WidgetDesignActivity openDesign() throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // asSubclass throws if the started activity is not a WidgetDesignActivity. Building the
        // actual subclass keeps whatever screen the widget chose.
        Class<? extends WidgetDesignActivity> screen = Class.forName(intent.getComponent().getClassName())
                .asSubclass(WidgetDesignActivity.class);
        WidgetDesignActivity design = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the selector ignores taps in its first 600 ms
        return design;
    }

    /**
     * True only for a visible ImageView holding a BitmapDrawable whose centre pixel is exactly
     * colour.
     */
    private static boolean shows(View view, int imageId, int colour) {
        ImageView image = view.findViewById(imageId);
        if (image == null || image.getVisibility() != View.VISIBLE || !(image.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == colour;
    }

    @Test
    public void pickedPictureShowsOnThePlacedWidgetAndTheScaleFeatureChangesIt() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        AppPreferences2.mmkv.putInt("privacy_policy", 3);
        // Grants image-read permission so the picture selector does not stop to ask for it.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Required for createWidgetToDesktop to succeed on the shadow manager.
        launcher.setRequestPinAppWidgetSupported(true);
        AppWidgetCenter center = AppWidgetCenter.get();
        center.register(PictureWidget.class);
        center.saveFavorite("picture-serial", 50, new WidgetStyle());
        assertTrue(center.createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class),
                50, "picture-serial", new WidgetStyle(), null));
        int id = launcher.createWidget(AppWidget4x2Provider.class, R.layout.widget_config_default_view);

        // no picture yet: the widget asks for one, and its prompt opens the design screen
        View view = waitFor(id, v -> v.findViewById(R.id.choose_pic) != null);
        tap(view.findViewById(R.id.choose_pic));
        WidgetDesignActivity design = openDesign();

        // a picture picked (and cropped) in the selector is kept in the widget's own files
        feature(design, NewImageFeature.class).vb.choosePic.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommPictureFeatureTest.pickPicture(app, "cropped.png", 600, 400, Color.BLUE, true);
        // The pick finishes asynchronously. The loop waits up to 100 × 20 ms for the "picture" key
        // to appear in the style, and the design is saved only after that.
        for (int i = 0; i < 100 && !design.designViewModel.style.getValue().getValues().has("picture"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Saving here is what lets the placed widget pick up the picture.
        design.findViewById(R.id.wrap_menu_action_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // saved, the placed widget shows the picture, cropped to fill it
        view = waitFor(id, v -> shows(v, R.id.img_center_crop, Color.BLUE));
        assertTrue(shows(view, R.id.img_center_crop, Color.BLUE));
        // In the default scale mode only the centre-crop image is visible.
        assertEquals(View.GONE, view.findViewById(R.id.img_fit_center).getVisibility());

        // the scale feature: fit-centre shows the whole picture in the other image
        center.getRunningWidgetBySystemId(id).widget.startDesignActivity(app);
        // startDesignActivity records a started activity, and openDesign builds the screen from
        // it.
        design = openDesign();
        feature(design, NewImageScaleFeature.class).vb.fitCenterRb.performClick();
        design.findViewById(R.id.wrap_menu_action_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        view = waitFor(id, v -> shows(v, R.id.img_fit_center, Color.BLUE));
        assertTrue(shows(view, R.id.img_fit_center, Color.BLUE));
        // After the switch to fit-centre, the two images have changed roles.
        assertEquals(View.GONE, view.findViewById(R.id.img_center_crop).getVisibility());
    }
}
