/*
 * Holds a fixed set of rows that a caller fills one at a time through advance and current, then
 * flattens into a byte matrix with each row repeated and the order reversed.
 */
package unnamed;

/**
 * Grid of rows; every row holds (blockStride + 4) * 17 + 1 cells and can be
 * read back scaled as a byte matrix.
 */
public final class ByteBlockBuffer {

    public final ModuleRow[] blocks;
    public final int blockStride;
    public final int blockCount;
    /**
     * Starts at -1, so advance must run before the first current call.
     */
    public int position;

    public ByteBlockBuffer(int blockCount, int blockStride) {
        this.blocks = new ModuleRow[blockCount];
        ModuleRow block;
        for(int i = 0, length = blocks.length; i < length; i++){
            block = new ModuleRow((blockStride + 4) * 17 + 1);
            blocks[i] = block;
        }
        this.blockStride = blockStride * 17;
        this.blockCount = blockCount;
        this.position = -1;
    }

    public void advance() {
        position++;
    }

    public ModuleRow current() {
        return blocks[position];
    }

    public byte[][] toBytes(int offset, int limit) {
        final byte[][] retInts = new byte[blockCount * limit][blockStride * offset];
        final int length = blockCount * limit;
        for(int i = 0; i < length; i++)
            retInts[length - i - 1] = blocks[i / limit].getScaledRow(offset);
        return retInts;
    }
}
