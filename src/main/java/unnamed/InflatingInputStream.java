/*
 * Decompresses raw deflate data from an entry stream, refilling a fixed input buffer from source
 * whenever the Inflater needs more input. read delivers inflated bytes. When an entry ends,
 * pushBackRemaining returns the compressed bytes read past its end to the PushbackInputStream, and
 * finish ends the Inflater before handing the stream back to source. lastRead records the length
 * of the last refill, which pushBackRemaining uses to find the unconsumed tail.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.PushbackInputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflatingInputStream extends DecompressorInputStream {
    public final byte[] inputBuffer;

    public final byte[] singleByte;

    /**
     * Byte count of the most recent source read; it is -1 only just before the EOFException is
     * thrown.
     */
    public int lastRead;

    public Inflater inflater;

    @Override
    public final void finish(final PushbackInputStream input, final int index) throws IOException {
        // Ends the Inflater to free its native memory and nulls it, so a repeated finish skips
        // end(); read and pushBackRemaining must not be called after this.
        Inflater inflater = this.inflater;
        if (inflater != null) {
            inflater.end();
            this.inflater = null;
        }
        source.onEntryEnd(input, index);
    }

    // Pushes the compressed bytes the inflater did not consume back onto the stream.
    @Override
    public final int pushBackRemaining(final PushbackInputStream input) throws IOException {
        Inflater inflater = this.inflater;
        int remaining = inflater.getRemaining();
        if (remaining > 0) {
            byte[] buffer = source.lastReadBuffer;
            // The unconsumed bytes are the tail of the last refill, so they start at lastRead
            // minus remaining; e.g. lastRead 512 and remaining 40 unreads offsets 472 to 511.
            input.unread(buffer, this.lastRead - remaining, remaining);
        }

        return remaining;
    }

    @Override
    public final void close() throws IOException {
        Inflater inflater = this.inflater;
        if (inflater != null) {
            inflater.end();
        }

        source.close();
    }

    @Override
    public final int read() throws IOException {
        // Reuses the one-byte buffer and masks with 0xFF, so a byte of 0xFF returns 255 rather
        // than -1, which signals end of stream.
        return this.read(this.singleByte) == -1 ? -1 : this.singleByte[0] & 0xFF;
    }

    @Override
    public final int read(final byte[] buffer) throws IOException {
        return this.read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(final byte[] buffer, final int index, final int size) throws IOException {
        // Loops because inflate can return 0 while it still needs input; each pass either yields
        // bytes, reports the end, or refills the input.
        while (true) {
            try {
                Inflater inflater = this.inflater;
                int read = inflater.inflate(buffer, index, size);
                if (read != 0) {
                    return read;
                }

                inflater = this.inflater;
                if (inflater.finished()) {
                    return -1;
                }

                inflater = this.inflater;
                // A stream that wants a preset dictionary is treated as ended, the same as a
                // finished one.
                if (inflater.needsDictionary()) {
                    return -1;
                }

                inflater = this.inflater;
                if (inflater.needsInput()) {
                    byte[] inputBuffer = this.inputBuffer;
                    int len = inputBuffer.length;
                    read = source.read(inputBuffer, 0, len);
                    this.lastRead = read;
                    if (this.lastRead == -1) {
                        // Source ran out before the deflate stream finished, so the compressed
                        // data is truncated.
                        throw new EOFException("Unexpected end of input stream");
                    }

                    inflater = this.inflater;
                    byte[] compressedInput = this.inputBuffer;
                    inflater.setInput(compressedInput, 0, this.lastRead);
                }

            } catch (DataFormatException e) {
                // Corrupt deflate data is rethrown as IOException to fit the InputStream contract.
                throw new IOException(e);
            }
        }
    }

    public InflatingInputStream(final EntryDataInputStream in, final int bufferSize) {
        super(in);
        this.singleByte = new byte[1];
        this.inputBuffer = new byte[bufferSize];
        // nowrap true: expects raw deflate with no zlib header or checksum, the format ZIP entries
        // use.
        this.inflater = new Inflater(true);
    }


}
