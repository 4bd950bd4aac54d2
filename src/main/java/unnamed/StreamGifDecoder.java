/*
 * A Glide-style decoder for GIF input streams. canDecode checks the disable option, then sniffs
 * the stream header with the configured parsers and accepts only the GIF type. decode reads the
 * whole stream into memory and passes it, wrapped in a ByteBuffer, to the shared GifDecoder. The
 * byte-array pool is used only during type detection.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StreamGifDecoder implements ResourceDecoder {
    public final ByteArrayPool arrayPool;
    public final GifDecoder decoder;
    public final ArrayList parsers;

    public StreamGifDecoder(ArrayList arrayList, GifDecoder gifDecoder, ByteArrayPool byteArrayPool) {
        this.parsers = arrayList;
        this.decoder = gifDecoder;
        this.arrayPool = byteArrayPool;
    }

    @Override
    public final boolean canDecode(Object obj, DecodeOptions options) throws IOException {
        InputStream source = (InputStream) obj;
        // The option is checked first, so when it is set the header is never parsed.
        if (options.get(CacheKeys.disableGifDecoding).booleanValue()) {
            return false;
        }
        ImageHeaderParser.ImageType imageType = com.bumptech.glide.load.u370.ͱ(this.parsers, source, this.arrayPool);
        return imageType == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final Bitmap2 decode(Object obj, int width, int height, DecodeOptions options) throws IOException {
        InputStream source = (InputStream) obj;
        // The whole stream is buffered in memory; 16384 bytes is only the starting capacity and
        // the read chunk size.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(16384);
        byte[] bytes = null;
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = source.read(buffer);
                if (read == -1) {
                    break;
                }
                stream.write(buffer, 0, read);
            }
            stream.flush();
            bytes = stream.toByteArray();
        } catch (IOException e) {
            // A read error is logged at level 5 (Log.WARN), and decode then returns null instead
            // of throwing.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
        }
        if (bytes != null) {
            return this.decoder.decode(ByteBuffer.wrap(bytes), width, height, options);
        }
        return null;
    }
}
