/*
 * Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif), whose native library does
 * not load here. Only the members the app calls: it decodes the GIF with Glide's gifdecoder (served)
 * and, like the real one, advances its frames on its own thread, each after its own delay; mBuffer
 * holds the frame shown now.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Not a Drawable, unlike the real GifDrawable: nothing draws it, only mBuffer shows the frame.
 */
public class GifDrawable {

    /** The frame shown now; its pixels change as the animation runs. */
    public final Bitmap mBuffer;

    private final StandardGifDecoder decoder;
    private final int duration;
    private final ScheduledExecutorService renderer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "GifRenderThread");
        thread.setDaemon(true);
        return thread;
    });

    public GifDrawable(@NonNull String filePath) throws IOException {
        this(readAll(new FileInputStream(filePath)));
    }

    public GifDrawable(@NonNull Resources res, int id) throws IOException {
        this(readAll(res.openRawResource(id)));
    }

    private GifDrawable(byte[] data) throws IOException {
        decoder = new StandardGifDecoder(new PlainBitmapProvider());
        if (decoder.read(data) != GifDecoder.STATUS_OK || decoder.getFrameCount() == 0) {
            throw new IOException("not a GIF, or an empty one");
        }
        int total = 0;
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            total += decoder.getDelay(i);
        }
        duration = total;
        mBuffer = Bitmap.createBitmap(decoder.getWidth(), decoder.getHeight(), Bitmap.Config.ARGB_8888);
        renderNextFrame();
    }

    private synchronized void renderNextFrame() {
        if (renderer.isShutdown()) {
            return;
        }
        decoder.advance();
        Bitmap frame = decoder.getNextFrame();
        if (frame != null) {
            mBuffer.eraseColor(0);
            new Canvas(mBuffer).drawBitmap(frame, 0, 0, null);
        }
        // Loops without end; the real GifDrawable stops after the GIF's own loop count.
        renderer.schedule(this::renderNextFrame, Math.max(decoder.getNextDelay(), 10), TimeUnit.MILLISECONDS);
    }

    /** The whole animation's length in milliseconds. */
    public int getDuration() {
        return duration;
    }

    public int getNumberOfFrames() {
        return decoder.getFrameCount();
    }

    public synchronized void recycle() {
        renderer.shutdownNow();
        decoder.clear();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Frames and work arrays in plain memory, with no pool. */
    private static final class PlainBitmapProvider implements GifDecoder.BitmapProvider {
        @NonNull
        @Override
        public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(@NonNull Bitmap bitmap) {
        }

        @NonNull
        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(@NonNull byte[] bytes) {
        }

        @NonNull
        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(@NonNull int[] array) {
        }
    }
}
