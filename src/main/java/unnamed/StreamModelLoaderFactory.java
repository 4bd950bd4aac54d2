/*
 * Holds one value that each method reads as a different type: write uses it as a Glide ArrayPool
 * to copy an InputStream into a file, getLabel returns it as a String, and build wraps it as a
 * Context in a ContextEncoderTarget loader from GlideUrlModel to InputStream. Only the methods
 * matching the constructor argument's type can run without a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamModelLoaderFactory implements ModelLoaderFactory<GlideUrlModel, InputStream> {
    public final Object value;

    public StreamModelLoaderFactory(Object value) {
        this.value = value;
    }

    // Copies the stream into the file through a pooled buffer; returns false when writing fails.
    public final boolean write(Object data, File file, Options decodeOptions) {
        boolean written = false;
        InputStream inputStream = (InputStream) data;
        ArrayPool byteArrayPool = (ArrayPool) this.value;
        // Borrows a 65536-byte buffer from the pool; it is put back on every path, whether the
        // copy succeeds, fails or throws.
        byte[] buffer = byteArrayPool.get(65536, byte[].class);
        OutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        // Closing before setting written means a failing close also counts as a
                        // failed write.
                        fileOutputStream.close();
                        written = true;
                        break;
                    }
                }
            } catch (IOException e) {
                // Level 3 is Log.DEBUG; the failure is logged only if that tag allows debug
                // output.
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
            }
        } catch (Throwable throwable) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            byteArrayPool.put(buffer);
            // After cleanup, errors other than IOException are rethrown to the caller.
            throw throwable;
        }
        if (fileOutputStream != null) {
            try {
                // Closes the stream after a failure; after the successful close above, this call
                // has no effect.
                fileOutputStream.close();
            } catch (IOException ignored) {
            }
        }
        byteArrayPool.put(buffer);
        return written;
    }

    public final String getLabel() {
        return (String) this.value;
    }

    @Override
    public final void teardown() {
    }

    @Override
    @NonNull
    public final ModelLoader<GlideUrlModel, InputStream> build(@NonNull MultiModelLoaderFactory registry) {
        return new ContextEncoderTarget((Context) this.value);
    }
}
