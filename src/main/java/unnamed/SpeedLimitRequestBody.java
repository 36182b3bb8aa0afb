package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body to limit the speed of writing (bytes per second); a non-positive limit
 * means no limit. The limit is read on every write, so a change applies at once.
 */
public final class SpeedLimitRequestBody extends RequestBody {
    public final RequestBody delegate;
    public long speedByte;

    public SpeedLimitRequestBody(long speedByte, RequestBody delegate) {
        this.delegate = delegate;
        setSpeedByte(speedByte);
    }

    public final void setSpeedByte(long speedByte) {
        Log.d("SpeedLimitRequestBody", "body setSpeedByte: " + speedByte);
        this.speedByte = speedByte <= 0 ? Long.MAX_VALUE : speedByte;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink limited = Okio.buffer(new LimitedSink(sink));
        delegate.writeTo(limited);
        limited.flush();
    }

    private final class LimitedSink extends ForwardingSink {
        private long windowStart;
        private long windowBytes;

        LimitedSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            long left = byteCount;
            while (left > 0) {
                long now = SystemClock.elapsedRealtime();
                if (now - windowStart >= 1000) {
                    windowStart = now;
                    windowBytes = 0;
                }
                if (windowBytes >= speedByte) {
                    SystemClock.sleep(1000 - (now - windowStart));
                    continue;
                }
                long chunk = Math.min(left, speedByte - windowBytes);
                super.write(source, chunk);
                windowBytes += chunk;
                left -= chunk;
            }
        }
    }
}
