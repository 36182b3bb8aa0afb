/*
 * Wraps a byte array in a public final field and renders it as text through ByteCodec.toText.
 */
package unnamed;

public class BinaryPayload {
    public final byte[] data;

    /**
     * just a data holder
     */
    public BinaryPayload(byte[] data) {
        this.data = data;
    }

    public final String asString() {
        return ByteCodec.toText(data);
    }

}
