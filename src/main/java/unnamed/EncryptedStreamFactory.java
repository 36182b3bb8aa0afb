/*
 * Decrypting stream whose filter reads a 12-byte header from the stream and builds a
 * StreamDecrypter from it, the entry's data offset and stored size, the password and the checksum
 * setting.
 */
package unnamed;

import java.io.IOException;

public final class EncryptedStreamFactory extends DecryptingInputStream {

    public EncryptedStreamFactory(LimitedInputStream in, DefaultEntry entry, char[] password, int bufferSize, boolean checksumIncluded) throws IOException {
        super(in, entry, password, bufferSize, checksumIncluded);
    }

    @Override
    public final DataFilter createStream(DefaultEntry entry, char[] password, boolean checksumIncluded) throws IOException {
        long dataOffset = entry.dataOffset;
        long storedSize = entry.storedSize;
        //读取12字节的头部数据
        byte[] iv = new byte[12];
        readHeader(iv);
        // The header bytes go in as the IV alongside the entry's offset and stored size.
        return new StreamDecrypter(dataOffset, storedSize, checksumIncluded, iv, password);
    }
}
