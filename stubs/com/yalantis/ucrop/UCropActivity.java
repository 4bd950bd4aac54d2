/*
 * Stand-in for uCrop's crop screen (com.yalantis.ucrop, not served). There is no frame to move:
 * the picture, loaded through the image engine, is cropped centred to the requested aspect ratio,
 * written to the output Uri as PNG, and the screen returns at once.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private static final int MAX_SIZE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        // the picture is asked for at its own size, capped
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException | RuntimeException e) {
            fail(e);
            return;
        }
        int maxWidth = bounds.outWidth > 0 ? Math.min(bounds.outWidth, MAX_SIZE) : MAX_SIZE;
        int maxHeight = bounds.outHeight > 0 ? Math.min(bounds.outHeight, MAX_SIZE) : MAX_SIZE;
        UCrop.imageEngine.loadImage(this, source, maxWidth, maxHeight, this::crop);
    }

    private void crop(Bitmap bitmap) {
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        if (bitmap == null) {
            fail(new IOException("cannot load " + intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)));
            return;
        }
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                width = Math.round(height * ratioX / ratioY);
            } else {
                height = Math.round(width * ratioY / ratioX);
            }
        }
        int left = (bitmap.getWidth() - width) / 2;
        int top = (bitmap.getHeight() - height) / 2;
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            // The output is always PNG at full quality, whereas uCrop writes the compression
            // format set in its options, JPEG unless changed.
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException | RuntimeException e) {
            fail(e);
            return;
        }
        // uCrop also returns the crop's offsets in the source picture (EXTRA_OUTPUT_OFFSET_X and
        // EXTRA_OUTPUT_OFFSET_Y), but this result carries only the Uri, size and ratio.
        setResult(RESULT_OK, new Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, width)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, height)
                .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) width / height));
        finish();
    }

    private void fail(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }
}
