/*
 * Lets Glide load an installed app's icon from a GlideUrlModel carrying a package name. The icon
 * is drawn into an ARGB bitmap at its intrinsic size, or 96 px when no size is reported. The
 * bitmap is compressed to PNG, and Glide receives the bytes as a stream to decode like any image.
 * Caching is keyed on the model object itself, so GlideUrlModel's equality decides which loads are
 * reused.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Glide's loader for a GlideUrlModel: the app's icon from the package manager, as a PNG stream.
 */
public final class ContextEncoderTarget implements ModelLoader<GlideUrlModel, InputStream> {
    public final Context context;

    public ContextEncoderTarget(Context context) {
        this.context = context;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrlModel model, int width, int height, @NonNull Options options) {
        // ObjectKey(model) makes the model the cache identity for this load.
        return new LoadData<>(new ObjectKey(model), new DataFetcher<InputStream>() {
            @Override
            public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
                try {
                    // Throws NameNotFoundException when the package is not installed, which
                    // becomes onLoadFailed below.
                    Drawable icon = context.getPackageManager().getApplicationIcon(model.packageName);
                    // Drawables without a fixed size, such as a ColorDrawable, report -1, so such
                    // an icon is drawn at 96 by 96.
                    int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 96;
                    int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 96;
                    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    // A drawable paints only within its bounds, so without this call nothing would
                    // reach the bitmap.
                    icon.setBounds(0, 0, w, h);
                    icon.draw(new Canvas(bitmap));
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // PNG keeps the icon's transparency and ignores the quality value of 100.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    callback.onDataReady(new ByteArrayInputStream(out.toByteArray()));
                } catch (PackageManager.NameNotFoundException e) {
                    callback.onLoadFailed(e);
                }
            }

            // Nothing to release, because the stream wraps an in-memory byte array.
            @Override
            public void cleanup() {
            }

            // Nothing to cancel, because loadData finishes before it returns.
            @Override
            public void cancel() {
            }

            @NonNull
            @Override
            public Class<InputStream> getDataClass() {
                return InputStream.class;
            }

            @NonNull
            @Override
            public DataSource getDataSource() {
                // LOCAL tells Glide the data came from the device, not the network.
                return DataSource.LOCAL;
            }
        });
    }

    @Override
    public boolean handles(@NonNull GlideUrlModel model) {
        // Only models with a package name are taken, so other GlideUrlModels are left to other
        // loaders.
        return model.packageName != null;
    }
}
