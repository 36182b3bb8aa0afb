/*
 * Overrides reset to set status 2 and empty the buffer's bytes.
 */
package unnamed;

public final class ResettableBuffer extends BaseBuffer {

    @Override
    public void reset() throws Exception {
        status = 2;
        data = new byte[0];
        // Kept at zero to match the empty array assigned above.
        length = 0;
    }
}
