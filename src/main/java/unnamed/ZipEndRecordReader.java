/*
 * Finds a ZIP file's End of Central Directory record by scanning the file's tail backwards, then
 * reads fields from it. findEndRecord first tries a record without a comment by reading only the
 * last 22 bytes, and then retries with room for the largest possible comment. A hit is returned as
 * a little-endian slice plus its absolute file offset. The central directory offset and size are
 * read from that slice, and hasZip64Locator checks for a locator signature 20 bytes before a given
 * offset.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ZipEndRecordReader {
    /**
     * EOCD signature, compared against a little-endian getInt.
     */
    public static final int ENDSIG = 101010256;
    // Locator signature as read big-endian by RandomAccessFile.readInt
    public static final int ZIP64_LOCSIG = 1347094023;

    public static void checkLittleEndian(ByteBuffer eocd) {
        if (eocd.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }

    /**
     * Tries offsets from the end backwards and accepts one only if the signature matches and the
     * comment-length field equals the bytes left after the record. Needing both stops false hits
     * inside comment data. Example: capacity 30 with the record at 0 and an 8-byte comment:
     * offsets 8 down to 0 are tried, and offset 0 matches.
     */
    public static int findEndRecordOffset(ByteBuffer eocd) {
        checkLittleEndian(eocd);
        int capacity = eocd.capacity();
        // 22 bytes is the fixed record size without a comment.
        if (capacity < 22) {
            return -1;
        }
        int iLimit = capacity - 22;
        // The comment length is a 16-bit field, so the record cannot start more than 65535 bytes
        // before its minimal position.
        int maxCommentLength = Math.min(iLimit, 65535);
        for (int commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
            int offset = iLimit - commentLength;
            if (eocd.getInt(offset) == ENDSIG && readUnsignedShort(eocd, offset + 20) == commentLength) {
                return offset;
            }
        }
        return -1;
    }

    public static Pair2<ByteBuffer, Long> findEndRecord(RandomAccessFile randomAccessFile) throws IOException {
        if (randomAccessFile.length() < 22) {
            return null;
        }
        // The first pass reads just 22 bytes for the common no-comment case; the fallback reads up
        // to 65557.
        Pair2<ByteBuffer, Long> endRecordWithComment = findEndRecordWithComment(randomAccessFile, 0);
        return endRecordWithComment != null ? endRecordWithComment : findEndRecordWithComment(randomAccessFile, 65535);
    }

    public static Pair2<ByteBuffer, Long> findEndRecordWithComment(RandomAccessFile randomAccessFile, int maxCommentSize) throws IOException {
        if (maxCommentSize < 0 || maxCommentSize > 65535) {
            throw new IllegalArgumentException("maxCommentSize: " + maxCommentSize);
        }
        long fileLength = randomAccessFile.length();
        if (fileLength < 22) {
            return null;
        }
        // E.g. a 100-byte file with maxCommentSize 65535 gives min(65535, 78) + 22 = 100, the
        // whole file.
        ByteBuffer buffer = ByteBuffer.allocate((int) Math.min(maxCommentSize, fileLength - 22) + 22);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The buffer holds the file's last capacity bytes, so adding bufferOffset turns buffer
        // offsets into file offsets.
        long bufferOffset = fileLength - buffer.capacity();
        randomAccessFile.seek(bufferOffset);
        randomAccessFile.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
        int endRecordOffset = findEndRecordOffset(buffer);
        if (endRecordOffset == -1) {
            return null;
        }
        ((Buffer) buffer).position(endRecordOffset);
        // The slice runs from the record to the file's end, comment included; slice does not keep
        // byte order, hence the reset.
        ByteBuffer endRecord = buffer.slice();
        endRecord.order(ByteOrder.LITTLE_ENDIAN);
        return Pair2.of(endRecord, Long.valueOf(((long) endRecordOffset) + bufferOffset));
    }

    public static int readUnsignedShort(ByteBuffer buffer, int offset) {
        // Masking yields unsigned values; e.g. bytes FF FF, read as -1, become 65535.
        return buffer.getShort(offset) & 65535;
    }

    public static long readUnsignedInt(ByteBuffer buffer, int offset) {
        return buffer.getInt(offset) & 4294967295L;
    }

    public static long readCentralDirOffset(ByteBuffer eocd) {
        checkLittleEndian(eocd);
        // Central directory offset is the 4-byte field 16 bytes into the record, counted from the
        // buffer's position.
        return readUnsignedInt(eocd, eocd.position() + 16);
    }

    public static long readCentralDirSize(ByteBuffer eocd) {
        checkLittleEndian(eocd);
        // Central directory size is the 4-byte field 12 bytes into the record.
        return readUnsignedInt(eocd, eocd.position() + 12);
    }

    public static final boolean hasZip64Locator(RandomAccessFile randomFile, long cdDirOffset) throws IOException {
        // Offsets under 20 leave no room for the locator, so the result is false without reading.
        long position = cdDirOffset - 20;
        if (position < 0) {
            return false;
        }
        randomFile.seek(position);
        return randomFile.readInt() == ZIP64_LOCSIG;
    }
}
