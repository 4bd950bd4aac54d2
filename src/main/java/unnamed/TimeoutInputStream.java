/*
 * A buffered stream with a 32768-byte buffer that stops at a byte quota, after a thread interrupt,
 * or past a deadline. read checks these in order and then clamps the request to the quota. mark
 * and reset save and restore the quota along with the position.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

public final class TimeoutInputStream extends BufferedInputStream {
    public static final int DEFAULT_LIMIT = 0;
    public boolean interrupted;
    public final boolean limited;
    public final int maxBytes;
    /**
     * Zero disables the timeout; the deadline counts from startTime, set at construction, not from
     * each read.
     */
    public long readTimeoutNanos;
    public int remaining;
    public long startTime;
    private int remainingAtMark;

    public TimeoutInputStream(InputStream in, int limit) {
        super(in, 32768);
        this.readTimeoutNanos = 0L;
        Checks.checkArgument(limit >= 0);
        this.maxBytes = limit;
        this.remaining = limit;
        // a limit of 0 means no byte limit
        this.limited = limit != 0;
        this.startTime = System.nanoTime();
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read;
        if (this.interrupted) {
            return -1;
        }
        if (this.limited && this.remaining <= 0) {
            return -1;
        }
        // Thread.interrupted clears the thread's flag, so its value is kept in interrupted and
        // every later read returns -1.
        if (Thread.interrupted()) {
            this.interrupted = true;
            return -1;
        }
        if (this.readTimeoutNanos != 0 && System.nanoTime() - this.startTime > this.readTimeoutNanos) {
            throw new SocketTimeoutException("Read timeout");
        }
        if (this.limited) {
            // For example, with limit 100, 30 bytes left and a request for 50, at most 30 are
            // read; if all 30 arrive, the next read returns -1.
            i2 = i2 > this.remaining ? this.remaining : i2;
        }
        try {
            read = super.read(bArr, i, i2);
        } catch (SocketTimeoutException unused) {
            // a socket timeout is reported as zero bytes read
            read = 0;
        }
        this.remaining -= read;
        return read;
    }

    @Override
    public final synchronized void mark(int readlimit) {
        super.mark(readlimit);
        // Saving the quota lets reset refund bytes that will be read again.
        this.remainingAtMark = this.remaining;
    }

    @Override
    public final void reset() throws IOException {
        super.reset();
        this.remaining = this.remainingAtMark;
    }
}
