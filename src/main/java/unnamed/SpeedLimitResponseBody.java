/*
 * Forwards content length and type to the wrapped body. Reads go through a ProgressSource built
 * from this body and the wrapped source, then buffered; speedLimit is the value that wrapper can
 * read.
 */
package unnamed;

import android.util.Log;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

/**
 * Wraps a response body to limit the speed of reading
 */
public final class SpeedLimitResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    public BufferedSource bufferedSource;
    public long speedLimit;

    public SpeedLimitResponseBody(long speedLimit, ResponseBody delegate) {
        this.delegate = delegate;
        setSpeedLimit(speedLimit);
    }

    /**
     * Any non-positive limit becomes Long.MAX_VALUE; for example 0 or -1 both mean no limit.
     */
    public final void setSpeedLimit(long speedLimit) {
        Log.d("SpeedLimitResponseBody", "body setSpeedByte: " + speedLimit);
        this.speedLimit = speedLimit;
        // A non-positive limit means no limit
        if (speedLimit <= 0) {
            this.speedLimit = Long.MAX_VALUE;
        }
    }

    @Override
    public final long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public final BufferedSource source() {

        // The wrapped source is built once and cached, so every call returns the same buffer and
        // never wraps the delegate twice.
        if (bufferedSource == null) {
            BufferedSource source = delegate.source();
            bufferedSource = Okio.buffer(new ProgressSource(this, source));
        }
        return bufferedSource;
    }
}
