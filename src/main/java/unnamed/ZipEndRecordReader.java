package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ZipEndRecordReader {
    public static final int ENDSIG = 101010256;
    // Locator signature as read big-endian by RandomAccessFile.readInt
    public static final int ZIP64_LOCSIG = 1347094023;

    public static void checkLittleEndian(ByteBuffer eocd) {
        if (eocd.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }

    public static int findEndRecordOffset(ByteBuffer eocd) {
        checkLittleEndian(eocd);
        int capacity = eocd.capacity();
        if (capacity < 22) {
            return -1;
        }
        int iLimit = capacity - 22;
        int maxCommentLength = Math.min(iLimit, 65535);
        for (int i = 0; i <= maxCommentLength; i++) {
            int i2 = iLimit - i;
            if (eocd.getInt(i2) == ENDSIG && readUnsignedShort(eocd, i2 + 20) == i) {
                return i2;
            }
        }
        return -1;
    }

    public static Pair2<ByteBuffer, Long> findEndRecord(RandomAccessFile randomAccessFile) throws IOException {
        if (randomAccessFile.length() < 22) {
            return null;
        }
        Pair2<ByteBuffer, Long> endRecordWithComment = findEndRecordWithComment(randomAccessFile, 0);
        return endRecordWithComment != null ? endRecordWithComment : findEndRecordWithComment(randomAccessFile, 65535);
    }

    public static Pair2<ByteBuffer, Long> findEndRecordWithComment(RandomAccessFile randomAccessFile, int i) throws IOException {
        if (i < 0 || i > 65535) {
            throw new IllegalArgumentException("maxCommentSize: " + i);
        }
        long jLength = randomAccessFile.length();
        if (jLength < 22) {
            return null;
        }
        ByteBuffer byteBufferAllocate = ByteBuffer.allocate((int) Math.min(i, jLength - 22) + 22);
        byteBufferAllocate.order(ByteOrder.LITTLE_ENDIAN);
        long jCapacity = jLength - byteBufferAllocate.capacity();
        randomAccessFile.seek(jCapacity);
        randomAccessFile.readFully(byteBufferAllocate.array(), byteBufferAllocate.arrayOffset(), byteBufferAllocate.capacity());
        int endRecordOffset = findEndRecordOffset(byteBufferAllocate);
        if (endRecordOffset == -1) {
            return null;
        }
        ((Buffer) byteBufferAllocate).position(endRecordOffset);
        ByteBuffer byteBufferSlice = byteBufferAllocate.slice();
        byteBufferSlice.order(ByteOrder.LITTLE_ENDIAN);
        return Pair2.of(byteBufferSlice, Long.valueOf(((long) endRecordOffset) + jCapacity));
    }

    public static int readUnsignedShort(ByteBuffer buffer, int i) {
        return buffer.getShort(i) & 65535;
    }

    public static long readUnsignedInt(ByteBuffer buffer, int i) {
        return buffer.getInt(i) & 4294967295L;
    }

    public static long readCentralDirOffset(ByteBuffer eocd) {
        checkLittleEndian(eocd);
        return readUnsignedInt(eocd, eocd.position() + 16);
    }

    public static long readCentralDirSize(ByteBuffer eocd) {
        checkLittleEndian(eocd);
        return readUnsignedInt(eocd, eocd.position() + 12);
    }

    public static final boolean hasZip64Locator(RandomAccessFile randomFile, long cdDirOffset) throws IOException {
        long position = cdDirOffset - 20;
        if (position < 0) {
            return false;
        }
        randomFile.seek(position);
        return randomFile.readInt() == ZIP64_LOCSIG;
    }
}
