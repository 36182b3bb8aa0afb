/*
 * Reads unsigned 16-bit, signed 32-bit and 64-bit integers from byte arrays in little-endian
 * order.
 */
package unnamed;

import java.util.Arrays;

public final class LittleEndianReader {
    public final byte[] shortBuffer = new byte[2];
    public final byte[] intBuffer = new byte[4];
    /**
     * readLong reuses this buffer on the instance, so one instance should not be read from two
     * threads at once.
     */
    public final byte[] longBuffer = new byte[8];

    // 读取两字节
    public static int readUnsignedShort(byte[] data, int offset) {
        // Example: bytes 0x34, 0x12 give 0x1234. Masking with 255 keeps both bytes unsigned, so
        // the result is always 0 to 65535.
        return data[offset] & 255 | (data[offset + 1] & 255) << 8;
    }

    // 以小端序读取四字节
    public static int readInt(byte[] data, int offset) {
        // The fourth byte lands in the sign bit, so a value of 0x80 or more there gives a negative
        // int.
        return data[offset] & 0xff
                | (data[offset + 1] & 0xff) << 8
                | (data[offset + 2] & 0xff) << 16
                | (data[offset + 3] & 0xff) << 24;
    }

    // 以小端序读取八字节，不足八字节时高位补0
    public final long readLong(byte[] bytes, int offset){
        // With fewer than eight bytes left, the buffer is zeroed first so high bytes from an
        // earlier call read as 0. For example, remaining bytes 01 02 03 yield 0x030201.
        if (bytes.length - offset < 8) {
            Arrays.fill(longBuffer, (byte) 0);
        }
        System.arraycopy(bytes, offset, longBuffer, 0, Math.min(bytes.length - offset, 8));

        return (
                ((long) longBuffer[0] & 0xff)
                        | ((long) longBuffer[1] & 0xff) << 8
                        | ((long) longBuffer[2] & 0xff) << 16
                        | ((long) longBuffer[3] & 0xff) << 24
                        | ((long) longBuffer[4] & 0xff) << 32
                        | ((long) longBuffer[5] & 0xff) << 40
                        | ((long) longBuffer[6] & 0xff) << 48
                        | ((long) longBuffer[7] & 0xff) << 56
        );
    }
}
