/*
 * Checks that `PictureSelectorUCropEngine` starts the UCrop screen and that the crop honours the
 * ratio given in its options. A 200×100 PNG is written to the cache, and the engine is started
 * from a fragment attached to a host activity. The test then builds the UCrop screen from the
 * intent the host recorded and pumps the main looper until the screen finishes. Finally it checks
 * the result URI and the size of the cropped file.
 */
package com.jalnezo.comm.widget.global.extend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.Crop;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Native graphics gives real pixel data, so the PNG can be encoded, cropped, decoded and measured.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureSelectorUCropEngineTest {

    @Test
    public void pickedPictureIsCroppedToTheFeaturesRatio() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // `commitNow` attaches the fragment at once; the engine starts UCrop from the fragment, so
        // the start shows up on the host's shadow.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "picker").commitNow();
        File source = new File(host.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // Source 200×100, so a square crop can be at most 100×100.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File output = new File(host.getCacheDir(), "cropped.png");

        // a head picture: square, as the head-picture feature asks
        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(1f, 1f);
        new PictureSelectorUCropEngine(options).onStartCrop(fragment, Uri.fromFile(source), Uri.fromFile(output),
                new ArrayList<>(), Crop.REQUEST_CROP);

        Intent crop = shadowOf(host).getNextStartedActivity();
        ActivityController<UCropActivity> screen = Robolectric.buildActivity(UCropActivity.class, crop).setup();
        // The crop completes off the main looper. The loop sleeps and drains the looper up to 100
        // × 20 ms = 2 s, until the screen finishes or the limit is hit.
        for (int i = 0; i < 100 && !screen.get().isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        Intent result = shadowOf(screen.get()).getResultIntent();
        // The result intent must point at the output URI that was passed to `onStartCrop`.
        assertEquals(Uri.fromFile(output), Crop.getOutput(result));
        Bitmap cropped = BitmapFactory.decodeFile(output.getPath());
        // A 1:1 ratio on a 200×100 source keeps the shorter side: 100×100.
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
    }
}
