/*
 * Encoding token that appends a fixed bit pattern of a given width to a BitArray and ignores the
 * data argument.
 */
package unnamed;

public final class BitPatternField extends EncodingToken {

    public final short value;

    public final short bitWidth;

    public BitPatternField(EncodingToken parent, int value, int bitWidth) {
        super(parent);
        this.value = (short) value;
        this.bitWidth = (short) bitWidth;
    }

    @Override
    public void write(BitArray buffer, byte[] data) {
        buffer.appendBits(value, bitWidth);
    }

    @Override
    public String toString() {
        // OR-ing in a 1 at position bitWidth keeps leading zeros, and substring(1) drops it again,
        // e.g. value 5, width 4: 0101 | 10000 = 10101, shown as <0101>.
        return "<" + Integer.toBinaryString((
                (value & ((1 << bitWidth) - 1)) |
                        (1 << (bitWidth)) |
                        (1 << (bitWidth))
        )).substring(1) + ">";
    }
}
