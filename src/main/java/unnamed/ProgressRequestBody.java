/*
 * Wraps another RequestBody, passing through its length and media type. While writing, it routes
 * the body's bytes through a ThrottledSink built with this object, which has access to the limit
 * field.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public final class ProgressRequestBody extends RequestBody {

    public BufferedSinkWrapper bufferedSink;
    public final RequestBody body;
    public long limit;

    public ProgressRequestBody(long maxSpeed, RequestBody body) {
        this.body = body;
        setLimit(maxSpeed);
    }

    /**
     * Zero or a negative value means no limit and is stored as Long.MAX_VALUE; for example,
     * setLimit(0) leaves limit at Long.MAX_VALUE.
     */
    public final void setLimit(long limit) {
        this.limit = limit;
        if (limit <= 0)
            this.limit = Long.MAX_VALUE;
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new wrapper is created on every write, around the sink passed to that call.
        bufferedSink = new BufferedSinkWrapper(new ThrottledSink(this, sink));

        body.writeTo(bufferedSink);

        // Closing the inner buffered sink after the body is written pushes any bytes still held in
        // its buffer through ThrottledSink.
        bufferedSink.bufferedSink.close();
    }

}
