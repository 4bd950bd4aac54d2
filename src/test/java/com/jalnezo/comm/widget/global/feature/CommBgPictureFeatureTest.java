/*
 * Exercises the background-picture feature of the widget design screen. The first test puts an
 * empty file in the pictures directory, long-presses its row and deletes it from the preview
 * dialog. The second test opens the selector, answers it with a 300×300 blue picture, and checks
 * both the stored "bg" style value and a pixel drawn by the preview. An `@After` hook waits for
 * preview builds so none spill into the next test.
 */
package com.jalnezo.comm.widget.global.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.jalnezo.widget.touch.fish.CardTouchFishWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** A long press on a saved background picture shows it with delete and close; delete removes it. */
@RunWith(RobolectricTestRunner.class)
public class CommBgPictureFeatureTest {

    /** Design previews are built on the preview executor: none may reach the next test's main looper. */
    @After
    public void previewsDone() {
        WidgetDesignActivityTest.awaitPreview();
    }

    /** The background-picture feature among the design's pages. */
    private static CommBgPictureFeature bgPictureFeature(WidgetDesignActivity design) {
        // Delegates the search across the design's pages to `WidgetDesignActivityTest.feature`.
        return WidgetDesignActivityTest.feature(design, CommBgPictureFeature.class);
    }

    @Test
    public void longPressOnASavedPictureOffersItsDeletion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The widget center is started and `CardTouchFishWidget` registered before the design for
        // widget 59 is built.
        ConfigWidgetTest.startCenter(app);
        AppWidgetCenter.get().register(CardTouchFishWidget.class);
        File saved = new File(CommBgPictureFeature.getPicturesDir(), "saved.png");
        // `createNewFile` returns false if the file already exists, so the test needs a pictures
        // directory that starts without it.
        assertTrue(saved.createNewFile());

        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 59)).setup().get();
        // Lets the design finish binding its pages before the feature is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        CommBgPictureFeature feature = bgPictureFeature(design);
        assertNotNull(feature);
        RecyclerView list = feature.vb.recyclerView;
        // Without a measure and layout the list has no children; a 1080×300 pass creates them, and
        // child 0 is taken as the saved picture.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.getChildAt(0).performLongClick();

        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // In this preview dialog the first button deletes; the looper is then drained so the
        // deletion and the dismiss both run.
        preview.findViewById(R.id.first_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
        assertFalse(preview.isShowing());
    }

    /** On the sound widget's design, a picture picked from the gallery becomes the preview's background. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPictureIsThePreviewsBackground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        // With the image-reading permission already granted, the selector can open without asking
        // for it.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 158)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the selector ignores taps in its first 600 ms
        CommBgPictureFeature feature = bgPictureFeature(design);
        // Opens the picture selector; the idle lets it register its result listener before
        // `pickPicture` calls it.
        feature.vb.pictureImgLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Uncropped, so the picture arrives as the real path rather than a cut path.
        CommPictureFeatureTest.pickPicture(app, "blue.png", 300, 300, Color.BLUE, false);
        WidgetDesignActivityTest.awaitPreview();

        // The style's "bg" value (default "") must point into the "bg_using/" files.
        assertTrue(design.designViewModel.style.getValue().get("", String.class, "bg").startsWith("file://bg_using/"));
        // The preview is the first child of the preview box; it is measured and laid out at
        // 400×400 so it can be drawn into a bitmap of the same size.
        View shown = ((ViewGroup) design.findViewById(R.id.wrap_widget_preview)).getChildAt(0);
        shown.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        shown.layout(0, 0, 400, 400);
        Bitmap drawn = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        shown.draw(new Canvas(drawn));
        // Point (100,100) sits inside the 400×400 preview, so blue there means the picked picture
        // is drawn as the background.
        assertEquals(Color.BLUE, drawn.getPixel(100, 100));
    }
}
