/*
 * Feeds media bytes to the platform from a seekable StreamSource and reports an unknown size. It
 * remembers the stream's position so that sequential reads skip the seek. After a failure or the
 * end of data it sets that position to -1, which forces a seek on the next read. close does
 * nothing, so the stream is not released here.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;

public final class U28eClosure extends MediaDataSource {

    public final MediaStreams.StreamSource stream;

    public long position;

    public U28eClosure(MediaStreams.StreamSource source) {
        stream = source;
    }

    @Override // android.media.MediaDataSource, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
    }

    @Override // android.media.MediaDataSource
    public final long getSize() throws IOException {
        // -1 tells the media framework that the size is unknown.
        return -1L;
    }

    @Override // android.media.MediaDataSource
    public final int readAt(long pos, byte[] buffer, int offset, int size) throws IOException {
        if (size == 0) {
            return 0;
        }
        if (pos < 0) {
            return -1;
        }
        try {
            long current = this.position;
            MediaStreams.StreamSource inputStream = this.stream;
            // With a position of -1 this always holds for a valid pos, so the stream is seeked
            // before reading.
            if (current != pos) {
                // the requested position lies beyond the data still available
                if (current >= 0 && pos >= current + inputStream.input.available()) {
                    return -1;
                }
                inputStream.seek(pos);
                this.position = pos;
            }
            // Reads are capped at what is available now: a request for 4096 bytes with 1000
            // available reads at most 1000.
            if (size > inputStream.input.available()) {
                size = inputStream.input.available();
            }
            int read = inputStream.read(buffer, offset, size);
            if (read < 0) {
                // -1 marks the position as unknown, so the next call seeks before it reads.
                this.position = -1L;
                return -1;
            }
            this.position += read;
            return read;
        } catch (IOException e) {
            this.position = -1L;
            return -1;
        }
    }
}
