/*
 * Locates and reads the ZIP end-of-central-directory record at the tail of a file opened as a
 * RandomAccessFile. findEndRecord first reads just the last 22 bytes, the record's fixed size with
 * no archive comment. Only if that fails does it read up to 65535 extra comment bytes. The buffer
 * is scanned backward for the record signature whose comment-length field matches the bytes after
 * it, and the matching slice is passed to EndOfCentralDirectory.parse with its absolute file
 * offset. The static field helpers read or write little-endian values and reject any buffer not
 * already set to little-endian order.
 */
package com.xiaomi.gamecenter.channel.st.zip;

import com.xiaomi.gamecenter.channel.st.EndOfCentralDirectory;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ZipEndRecordReader {

    /**
     * Returns null when the file is shorter than 22 bytes or neither search finds a record. The
     * small zero-comment read is tried before the larger one.
     */
    public static EndOfCentralDirectory findEndRecord(RandomAccessFile raf) throws IOException {
        if (raf.length() < 22) {
            return null;
        }
        EndOfCentralDirectory eocd = searchEndRecord(raf, 0);
        if (eocd == null) {
            return searchEndRecord(raf, 65535);
        }
        return eocd;
    }

    private static EndOfCentralDirectory searchEndRecord(RandomAccessFile raf, int maxCommentSize) throws IOException {
        if (maxCommentSize < 0 || maxCommentSize > 65535) {
            throw new IllegalArgumentException("maxCommentSize: " + maxCommentSize);
        }
        long fileLen = raf.length();
        if (fileLen < 22) {
            return null;
        }
        // bufferSize is the comment span that fits in the file. For a 100-byte file and
        // maxCommentSize 65535 it is min(65535, 78) = 78, so the buffer covers the whole file.
        long bufferSize = (long) ((int) Math.min((long) maxCommentSize, fileLen - 22));
        ByteBuffer buffer = ByteBuffer.allocate((int) (22 + bufferSize));
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The buffer ends exactly at end of file, so bufferOffset is where its first byte sits in
        // the file.
        long bufferOffset = fileLen - ((long) buffer.capacity());
        raf.seek(bufferOffset);
        raf.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
        int eocdOffset = findEndRecordOffset(buffer);
        if (eocdOffset == -1) {
            return null;
        }
        ((Buffer) buffer).position(eocdOffset);
        ByteBuffer eocdRecord = buffer.slice();
        eocdRecord.order(ByteOrder.LITTLE_ENDIAN);
        return EndOfCentralDirectory.parse(eocdRecord, Long.valueOf(((long) eocdOffset) + bufferOffset));
    }

    private static int findEndRecordOffset(ByteBuffer buffer) {
        checkLittleEndian(buffer);
        int bufferLen = buffer.capacity();
        if (bufferLen < 22) {
            return -1;
        }
        int startOffset = bufferLen - 22;
        int maxCommentLenLen = Math.min(startOffset, 65535);
        int i = 0;
        // Scans backward from the last possible record start. A hit needs the signature and a
        // stored comment length at offset+20 equal to i, the number of bytes after the 22-byte
        // record. For example, i = 3 checks offset startOffset-3 and expects a comment length of
        // 3, which rejects signature bytes that merely appear inside comment data.
        while (i < maxCommentLenLen) {
            int offset = startOffset - i;
            if (buffer.getInt(offset) == 101010256 && i == readUint16(buffer, offset + 20)) {
                return offset;
            }
            i++;
        }
        return -1;
    }

    /**
     * Reads the unsigned 32-bit central directory offset stored 16 bytes past the buffer's current
     * position.
     */
    public static long centralDirOffset(ByteBuffer eocdr) {
        checkLittleEndian(eocdr);
        return readUint32(eocdr, eocdr.position() + 16);
    }

    /**
     * Reads the unsigned 32-bit central directory size stored 12 bytes past the buffer's current
     * position.
     */
    public static long centralDirSize(ByteBuffer eocdr) {
        checkLittleEndian(eocdr);
        return readUint32(eocdr, eocdr.position() + 12);
    }

    public static void setCentralDirOffset(ByteBuffer eocdr, long offset) {
        checkLittleEndian(eocdr);
        int fieldOffset16 = eocdr.position() + 16;
        // Values outside 0..4294967295 are rejected before narrowing to int, so 4294967295 is
        // stored with the same bit pattern as int -1.
        if (offset < 0 || offset > 4294967295L) {
            throw new IllegalArgumentException("uint32 value of out range: " + offset);
        }
        eocdr.putInt(eocdr.position() + fieldOffset16, (int) offset);
    }

    // Checks for the ZIP64 end of central directory locator signature 20 bytes before the given offset
    public static final boolean hasSignatureAt(RandomAccessFile raf, long offset) throws IOException {
        if (offset - 20 < 0) {
            return false;
        }
        raf.seek(offset - 20);
        return raf.readInt() == 1347094023;
    }

    /**
     * Masking with 0xffffffffL widens without sign extension, so the bytes FF FF FF FF read as
     * 4294967295 rather than -1.
     */
    private static long readUint32(ByteBuffer buffer, int offset) {
        return buffer.getInt(offset) & 0xffffffffL;
    }

    /**
     * The mask turns a negative short into its unsigned value, so the bytes FF FF give 65535.
     */
    public static int readUint16(ByteBuffer buffer, int offset) {
        return buffer.getShort(offset) & 65535;
    }

    private static void checkLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }
}
