/*
 * Handles the crop screen's done item. An empty crop cancels; otherwise the bitmap is saved to a
 * timestamped PNG in the cache and its path is returned as the result. The screen finishes in
 * every case.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MenuItem;

import com.dalsatec.core.activity.CropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Done item of the crop screen: writes the framed part of the picture to a PNG in the cache and
 * returns its path under "path".
 */
public final class MenuItemListener implements MenuItem.OnMenuItemClickListener {
    private final CropActivity activity;

    public MenuItemListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Bitmap bitmap = activity.cropWidget.crop();
        if (bitmap == null) {
            activity.setResult(Activity.RESULT_CANCELED);
        } else {
            // The millisecond timestamp gives each saved crop its own name in the app cache.
            File file = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
            } catch (IOException e) {
                // A failed write reports cancel rather than returning a path to an incomplete
                // file.
                Logger.e("CropActivity", "crop not saved: " + e);
                activity.setResult(Activity.RESULT_CANCELED);
            }
        }
        activity.finish();
        return true;
    }
}
