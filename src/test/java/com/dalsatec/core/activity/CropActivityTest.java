/*
 * Writes a solid red 200x100 PNG to a temp file and opens CropActivity on it with the path and
 * aspet extras. It then performs the first options-menu item and decodes the file named by the
 * result's path extra. A square frame on a 200x100 picture can be at most 100 pixels on a side, so
 * the crop must be 100x100 and still red.
 */
package com.dalsatec.core.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Opens the crop screen on a 200x100 picture with a square frame and presses done. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {
    @Test
    public void doneReturnsTheFramedPartOfThePicture() throws Exception {
        File picture = File.createTempFile("picture", ".png");
        // The whole picture is one colour, so any pixel inside the crop can be checked against it
        // whatever offset the frame has.
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // An aspet value of 1f gives the square frame that the size assertions rely on.
        Intent intent = new Intent().putExtra("path", picture.getAbsolutePath()).putExtra("aspet", 1f);
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().visible().get();

        // Robolectric shows no toolbar menu by itself. A MenuBuilder is therefore filled through
        // onCreateOptionsMenu, and item 0 is performed as the tap on done.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        menu.performItemAction(menu.getItem(0), 0);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap cropped = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra("path"));
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
        // (50, 50) is the centre of the 100x100 result.
        assertEquals(Color.RED, cropped.getPixel(50, 50));
    }
}
