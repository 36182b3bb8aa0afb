/*
 * Builds a byte message by joining fixed-size header parts with two length-prefixed blocks, one
 * from a TaggedField and one from a BufferBase. create encodes each part through ByteCodec. It
 * calls prepare on each source before reading that source's tag, length and data, and wraps the
 * joined bytes as a BinaryPayload subclass. createDefault builds a message from fixed empty
 * inputs.
 */
package unnamed;

public class EncodedMessage extends BinaryPayload {
    /**
     * Always true, so every length check in create is skipped; the checks record the size each
     * part must have.
     */
    private static final boolean assertionsOff = true;

    /**
     * Layout: version byte, two code bytes, eight-byte long, two placeholder bytes, field tag,
     * field length, field data, short, two placeholder bytes, buffer length, buffer data, four
     * placeholder bytes. The fixed parts total 24 bytes, so field data of 3 bytes and buffer data
     * of 5 bytes give 32. code needs at least two characters.
     */
    public static EncodedMessage create(String code, long longValue, TaggedField field, short shortValue, BufferBase bufferBase)
            throws Exception {
        final byte[] version = ByteCodec.fromByte((byte) 1);
        if (!(EncodedMessage.assertionsOff) && version.length != 1) {
            throw new AssertionError();
        }
        final byte[] codeBytes = ByteCodec.fromChars(code.charAt(0), code.charAt(1));
        if (!(EncodedMessage.assertionsOff) && codeBytes.length != 2) {
            throw new AssertionError();
        }
        final byte[] longBytes = ByteCodec.fromLong(longValue);
        if (!(EncodedMessage.assertionsOff) && longBytes.length != 8) {
            throw new AssertionError();
        }
        final byte[] h = ByteCodec.placeholderShort();
        if (!(EncodedMessage.assertionsOff) && h.length != 2) {
            throw new AssertionError();
        }
        field.prepare();
        final byte[] c = ByteCodec.fromByte(field.tag);
        if (!(EncodedMessage.assertionsOff) && c.length != 1) {
            throw new AssertionError();
        }
        final byte[] c2 = ByteCodec.fromByte(field.length);
        if (!(EncodedMessage.assertionsOff) && c2.length != 1) {
            throw new AssertionError();
        }
        final byte[] c3 = (byte[]) field.data.clone();
        if (!(EncodedMessage.assertionsOff) && c3.length != (field.length & 0xFF)) {
            throw new AssertionError();
        }
        final byte[] shortBytes = ByteCodec.fromShort(shortValue);
        if (!(EncodedMessage.assertionsOff) && shortBytes.length != 2) {
            throw new AssertionError();
        }
        final byte[] h2 = ByteCodec.placeholderShort();
        if (!(EncodedMessage.assertionsOff) && h2.length != 2) {
            throw new AssertionError();
        }
        bufferBase.prepare();
        final byte[] bufferLength = ByteCodec.fromByte(bufferBase.length);
        if (!(EncodedMessage.assertionsOff) && bufferLength.length != 1) {
            throw new AssertionError();
        }
        final byte[] b = (byte[]) bufferBase.data.clone();
        if (!(EncodedMessage.assertionsOff) && b.length != (bufferBase.length & 0xFF)) {
            throw new AssertionError();
        }
        final byte[] trailer = ByteCodec.placeholderInt();
        if (!(EncodedMessage.assertionsOff) && trailer.length != 4) {
            throw new AssertionError();
        }
        return new EncodedMessage(ByteCodec.concat(version, codeBytes, longBytes, h, c, c2, c3, shortBytes, h2,
                bufferLength, b, trailer));
    }

    public static EncodedMessage createDefault() {
        EncodedMessage create;
        try {
            create = create("EX", 0L, new StringField(""), (short) 0, new ByteBufferResetter());
        } catch (Exception ex) {
            create = null;
        }
        return create;
    }

    public EncodedMessage(final byte[] array) {
        super(array);
    }
}
