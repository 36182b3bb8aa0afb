/*
 * Wraps a stream and stops returning data once limit bytes have been read; a limit of -1 turns the
 * cap off. Every read goes through the three-argument read, so the count stays correct for
 * single-byte and array reads alike.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public final class LimitedInputStream extends InputStream {

  public final InputStream input;
  public long bytesRead = 0;
  public final long limit;
  public final byte[] singleByte = new byte[1];

  public LimitedInputStream(PushbackInputStream input, long limit) {
    this.input = input;
    this.limit = limit;
  }

  @Override public void close() throws IOException {
    input.close();
  }

  @Override public int read() throws IOException {
    final int read = read(singleByte);
    if(read == -1) {
      return -1;
    }
    // Masking yields 0–255, so a byte of 0xFF is not mistaken for the -1 end signal.
    return singleByte[0] & 0xFF;
  }

  @Override public int read(byte[] buffer) throws IOException {
    return read(buffer, 0, buffer.length);
  }

  @Override public int read(byte[] buffer, int offset, int length) throws IOException {
    if(this.limit != -1) {
      final long limit = this.limit;

      final long bytesRead = this.bytesRead;
      if(bytesRead >= limit) {
        return -1;
      }

      final long remaining = limit - bytesRead;
      if(length > remaining) {
        // Example: with a limit of 10 and 7 bytes already read, a request for 8 becomes 3, and the
        // next call returns -1. The cast cannot overflow, because remaining is smaller than an int
        // length here.
        length = (int) remaining;
      }
    }

    final int count = this.input.read(buffer, offset, length);
    // Only positive counts are added; a -1 from the wrapped stream leaves the count unchanged.
    if(count > 0) {
      this.bytesRead += count;
    }
    return count;
  }
}
