/*
 * Checks the video feature of a design screen from tap to stored file. The test opens
 * WidgetDesignActivity for a slot, finds the CommVideoFeature among the fragment's pages and taps
 * its button to set up the picture selector. It then hands a picked file straight to the
 * selector's result listener, as a finished pick would. The assertion reads the file under the
 * widget's files directory, so it checks that a four-byte file ends up there, not only that a path
 * was recorded.
 */
package com.jalnezo.comm.widget.global.feature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.sdk.ConfigWidgetTest;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.BaseFeature;
import unnamed.DesignFragment;
import unnamed.WidgetDesign;

@RunWith(RobolectricTestRunner.class)
public class CommVideoFeatureTest {

    /** On the sound widget's design screen, a picked video is kept in the widget's video folder, which the widget plays its sound from. */
    @Test
    public void pickedVideoIsKeptForTheSoundWidget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigWidgetTest.startCenter(app);
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO");
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class).putExtra("_widgetId", 158)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DesignFragment design = (DesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
        CommVideoFeature video = null;
        for (WidgetDesign.PageBuilder page : design.pages) {
            for (BaseFeature feature : page.features) {
                if (feature instanceof CommVideoFeature) video = (CommVideoFeature) feature;
            }
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the selector ignores taps in its first 600 ms
        // The tap has to set the selector config's result listener before the call below, or that
        // call throws; the idle runs what the tap posted.
        video.vb.btnLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File clip = new File(app.getCacheDir(), "clip.mp4");
        // Four bytes are written so the kept file's length identifies this clip.
        Files.write(clip.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setRealPath(clip.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The listener receives a one-item list whose media carries only its real path, as a
        // completed pick in the selector.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

        // The file is checked at video/video_file under the widget's files directory right after
        // the callback, with no idle in between.
        File kept = new File(design.state.getWidgetFilesDir(), "video/video_file");
        assertEquals(4, kept.length());
    }
}
