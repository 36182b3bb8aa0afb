package unnamed;

/**
 * Reads single bits, most significant first, from data[start..end), starting bitOffset bits in.
 */
public final class BitReader {
    public byte[] data;
    public int start;
    public int end;
    public int bitOffset;

    public BitReader(byte[] data, int start, int length) {
        this.data = data;
        this.start = start;
        this.end = start + length;
        this.bitOffset = 0;
    }

    /**
     * The next bit (0 or 1), or -1 when the range is used up.
     */
    public int readBit() {
        int index = start + (bitOffset >> 3);
        if (index >= end || index >= data.length) {
            return -1;
        }
        int bit = (data[index] >> (7 - (bitOffset & 7))) & 1;
        bitOffset++;
        return bit;
    }
}
