package unnamed;

import android.os.SystemClock;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Reads the delegate source at no more than the body's speed limit (bytes per second): once a
 * second's bytes are used up, the read waits for the next second. The limit is read on every
 * read, so a change applies at once.
 */
public final class ProgressSource extends ForwardingSource {
    public final SpeedLimitResponseBody body;
    public long windowStart;
    public long windowBytes;

    public ProgressSource(SpeedLimitResponseBody body, Source delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long limit = body.speedLimit;
        long now = SystemClock.elapsedRealtime();
        if (now - windowStart >= 1000) {
            windowStart = now;
            windowBytes = 0;
        }
        if (windowBytes >= limit) {
            SystemClock.sleep(1000 - (now - windowStart));
            windowStart = SystemClock.elapsedRealtime();
            windowBytes = 0;
        }
        long read = super.read(sink, Math.min(byteCount, limit - windowBytes));
        if (read > 0) {
            windowBytes += read;
        }
        return read;
    }
}
