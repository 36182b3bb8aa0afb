/*
 * Resets the inherited buffer to an empty array and sets its position back to zero.
 */
package unnamed;

public final class ByteBufferResetter extends BufferBase {

    @Override
    public void reset() {
        super.position = 0;
        super.data = new byte[0];
    }
}
