/*
 * Wraps a ThrottledSink in an okio BufferedSink and sends most calls straight to that buffered
 * sink. Offset-based byte-array writes and writeAll instead stage data in the buffer in 1024-byte
 * pieces and push each piece to the raw sink at once through emitCompleteSegments. The throttled
 * sink therefore receives a series of small writes rather than one large one. All other writes
 * follow the buffered sink's own emit rules.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;
import okio.Sink;
import okio.Source;
import okio.Timeout;

public final class BufferedSinkWrapper implements BufferedSink {

    /**
     * The raw sink. emitCompleteSegments writes to it directly, bypassing bufferedSink's own emit
     * logic.
     */
    public final Sink sink;

    public final BufferedSink bufferedSink;

    /**
     * Chunk size for write(byte[], int, int), and the most bytes taken per read in writeAll.
     */
    public final long segmentSize;

    public BufferedSinkWrapper(ThrottledSink sink) {
        this.sink = sink;
        bufferedSink = Okio.buffer(sink);
        segmentSize = 1024L;
    }

    @Override
    public Buffer buffer() {
        return bufferedSink.buffer();
    }

    @Override
    public Buffer getBuffer() {
        return bufferedSink.getBuffer();
    }

    @Override
    public boolean isOpen() {
        return bufferedSink.isOpen();
    }

    @Override
    public int write(java.nio.ByteBuffer source) throws IOException {
        return bufferedSink.write(source);
    }

    @Override
    public BufferedSink write(byte[] source) throws IOException {
        return bufferedSink.write(source);
    }

    @Override
    public BufferedSink write(byte[] source, int offset, int byteCount) throws IOException {
        // 计算分块数，每块写入后立即发出
        long fullBlockCount = (long) Math.ceil((double) byteCount / segmentSize);
        // For example, byteCount 2500 gives ceil(2500 / 1024) = 3 chunks at offsets 0, 1024 and
        // 2048, with lengths 1024, 1024 and 452. A byteCount of 0 writes nothing.
        for (long i = 0; i < fullBlockCount; i++) {
            long off = i * segmentSize;
            long len = Math.min(segmentSize, byteCount - off);
            // Writes into the buffer directly rather than via bufferedSink.write, so this chunk is
            // not held back. The next call then sends everything buffered to the raw sink.
            bufferedSink.buffer().write(source, (int) (offset + off), (int) len);
            emitCompleteSegments();
        }
        // Returns the wrapper, not bufferedSink, so chained calls keep the chunking behaviour.
        return this;
    }

    @Override
    public BufferedSink write(ByteString byteString) throws IOException {
        return bufferedSink.write(byteString);
    }

    @Override
    public BufferedSink write(ByteString byteString, int offset, int byteCount) throws IOException {
        return bufferedSink.write(byteString, offset, byteCount);
    }

    @Override
    public BufferedSink write(Source source, long byteCount) throws IOException {
        return bufferedSink.write(source, byteCount);
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        bufferedSink.write(source, byteCount);
    }


    @Override
    public long writeAll(Source source) throws IOException {
        if (null == source) {
            throw new IllegalArgumentException("source == null");
        }
        long result = 0;
        long read;
        // Each read pulls at most segmentSize bytes into the buffer, and all buffered bytes are
        // then sent on. A read of -1 ends the loop, and result counts only bytes taken from
        // source.
        while ((read = source.read(bufferedSink.buffer(), segmentSize)) != -1) {
            result += read;
            emitCompleteSegments();
        }
        return result;
    }

    @Override
    public BufferedSink writeUtf8(String string) throws IOException {
        return bufferedSink.writeUtf8(string);
    }

    @Override
    public BufferedSink writeUtf8(String string, int beginIndex, int endIndex) throws IOException {
        return bufferedSink.writeUtf8(string, beginIndex, endIndex);
    }

    @Override
    public BufferedSink writeUtf8CodePoint(int codePoint) throws IOException {
        return bufferedSink.writeUtf8CodePoint(codePoint);
    }

    @Override
    public BufferedSink writeString(String string, Charset charset) throws IOException {
        return bufferedSink.writeString(string, charset);
    }

    @Override
    public BufferedSink writeString(String string, int beginIndex, int endIndex, Charset charset) throws IOException {
        return bufferedSink.writeString(string, beginIndex, endIndex, charset);
    }

    @Override
    public BufferedSink writeByte(int b) throws IOException {
        return bufferedSink.writeByte(b);
    }

    @Override
    public BufferedSink writeShort(int s) throws IOException {
        return bufferedSink.writeShort(s);
    }

    @Override
    public BufferedSink writeShortLe(int s) throws IOException {
        return bufferedSink.writeShortLe(s);
    }

    @Override
    public BufferedSink writeInt(int i) throws IOException {
        return bufferedSink.writeInt(i);
    }

    @Override
    public BufferedSink writeIntLe(int i) throws IOException {
        return bufferedSink.writeIntLe(i);
    }

    @Override
    public BufferedSink writeLong(long v) throws IOException {
        return bufferedSink.writeLong(v);
    }

    @Override
    public BufferedSink writeLongLe(long v) throws IOException {
        return bufferedSink.writeLongLe(v);
    }

    @Override
    public BufferedSink writeDecimalLong(long v) throws IOException {
        return bufferedSink.writeDecimalLong(v);
    }

    @Override
    public BufferedSink writeHexadecimalUnsignedLong(long v) throws IOException {
        return bufferedSink.writeHexadecimalUnsignedLong(v);
    }

    @Override
    public void flush() throws IOException {
        bufferedSink.flush();
    }

    @Override
    public BufferedSink emitCompleteSegments() throws IOException {
        // Sends the whole buffer to the raw sink, including a partly filled segment, unlike okio's
        // usual rule of holding an incomplete segment back. Under the Sink contract, the written
        // bytes are removed from the buffer.
        Buffer buffer = bufferedSink.buffer();
        sink.write(buffer, buffer.size());
        return this;
    }

    @Override
    public BufferedSink emit() throws IOException {
        return bufferedSink.emit();
    }

    @Override
    public OutputStream outputStream() {
        return bufferedSink.outputStream();
    }

    @Override
    public void close() throws IOException {
        // Closing the buffered sink flushes any pending bytes, then closes the raw sink.
        bufferedSink.close();
    }

    @Override
    public Timeout timeout() {
        return bufferedSink.timeout();
    }
}
