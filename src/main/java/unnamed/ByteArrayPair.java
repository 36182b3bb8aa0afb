/*
 * Immutable holder for two byte arrays, returned exactly as given; the constructor stores the
 * references without copying the arrays.
 */
package unnamed;

public final class ByteArrayPair {

    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    public byte[] getFirst() {
        return first;
    }

    public byte[] getSecond() {
        return second;
    }
}
