/*
 * Covers the first picture feature on widget design 152. Choosing a picture must open the selector
 * with `PictureSelectorUCropEngine` as its crop engine. A cropped answer is then stored under
 * "comm_picture_1" in the widget's files, scaled down, and the preview is rebuilt. `pickPicture`
 * is also called by other feature tests: it writes a solid-colour PNG and calls the open
 * selector's result listener directly. It therefore needs the selector to have been opened first.
 */
package com.jalnezo.comm.widget.global.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivityTest;
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.WidgetDesign;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommPictureFeatureTest {

    /**
     * Waits for pending preview builds, then returns the first child of the preview box; comparing
     * it with an earlier reference shows whether the preview was rebuilt.
     */
    private static View preview(WidgetDesignActivity activity) {
        WidgetDesignActivityTest.awaitPreview();
        ViewGroup box = activity.findViewById(R.id.wrap_widget_preview);
        return box.getChildAt(0);
    }

    /** Writes a solid picture to the cache and answers the open picture selector with it, cropped or as picked. */
    public static void pickPicture(Context context, String name, int width, int height, int color, boolean cropped) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The whole picture is one colour, so any pixel of the result can be checked against
            // it.
            picture.eraseColor(color);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        // A cropped answer sets the cut flag and passes the file as the cut path; an uncropped one
        // passes it as the real path.
        if (cropped) {
            media.setCut(true);
            media.setCutPath(file.getPath());
        } else {
            media.setRealPath(file.getPath());
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calls the selector's result listener as a user's pick would; the listener is only there
        // once the feature has opened the selector.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    @Test
    public void pickedPictureIsSavedForTheWidgetAndThePreviewShowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 152)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DesignFragment design = (DesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
        // Walks every page and keeps the last `CommPicture1Feature` found; the later clicks fail
        // if there is none.
        CommPicture1Feature left = null;
        for (WidgetDesign.PageBuilder page : design.pages) {
            for (BaseFeature feature : page.features) {
                if (feature instanceof CommPicture1Feature) left = (CommPicture1Feature) feature;
            }
        }

        // choosing opens the picture selector with the crop step; it answers with a cropped picture
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the selector ignores taps in its first 600 ms
        // Taken before choosing, so the final identity check can tell that a new preview view
        // replaced it.
        View before = preview(activity);
        left.vb.choosePic.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectorConfig selector = SelectorProviders.getInstance().getSelectorConfig();
        assertTrue(selector.cropFileEngine instanceof PictureSelectorUCropEngine);
        // 1500×1000 is larger than the 1000 px limit checked below.
        pickPicture(app, "cropped.png", 1500, 1000, Color.BLUE, true);
        // Saving completes asynchronously, so this polls up to 100 × 20 ms = 2 s until
        // "comm_picture_1" appears in the style values.
        for (int i = 0; i < 100 && !activity.designViewModel.style.getValue().getValues().has("comm_picture_1"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // the picture is kept in the widget's files, at most 1000 px on its longer side
        assertEquals("file://comm_picture_1", activity.designViewModel.style.getValue().get("", String.class, "comm_picture_1"));
        Bitmap saved = BitmapFactory.decodeFile(new File(design.state.getWidgetFilesDir(), "comm_picture_1").getPath());
        assertEquals(1000, saved.getWidth());
        // The longer side 1500 becomes 1000, and 1000 × 1000 / 1500 = 666.7 rounds to 667.
        assertEquals(667, saved.getHeight());
        assertEquals(View.VISIBLE, left.vb.previewImageLayout.getVisibility());
        // and the widget's preview is drawn again
        assertTrue(preview(activity) != before);
    }
}
