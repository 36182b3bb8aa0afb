package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import unzip.ModelUnzipException;

/**
 * Stand-in for the zip library's archive reader, whose copy is missing from the tree. Reads the
 * central directory into model (a TaskState whose stats list holds one TaggedRecord per entry),
 * tells whether entries are encrypted, and extracts stored or deflated entries, decrypting those
 * sealed with the classic zip password scheme (AES-sealed entries are refused).
 */
public class ZipArchive {

    public final File file;
    public char[] password;
    public TaskState model;
    // per entry: compression method, crc, compressed size, plain size
    private final Map<TaggedRecord, long[]> entries = new IdentityHashMap<>();

    public ZipArchive(File file) {
        this.file = file;
    }

    public boolean isEncrypted() throws ModelUnzipException {
        if (model == null) {
            readModel();
        }
        for (Object o : model.stats.list) {
            if ((((TaggedRecord) o).flags & 1) != 0) {
                return true;
            }
        }
        return false;
    }

    public void readModel() throws ModelUnzipException {
        if (!file.exists()) {
            throw new ModelUnzipException("zip file does not exist: " + file);
        }
        entries.clear();
        TaskState state = new TaskState();
        state.file = file;
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            long length = raf.length();
            long eocd = -1;
            for (long pos = length - 22; pos >= Math.max(0, length - 22 - 65535); pos--) {
                raf.seek(pos);
                if (readInt(raf) == 0x06054b50) {
                    eocd = pos;
                    break;
                }
            }
            if (eocd < 0) {
                throw new ModelUnzipException("not a zip file: " + file);
            }
            raf.seek(eocd + 10);
            int count = readShort(raf);
            readInt(raf);
            long offset = readInt(raf) & 0xffffffffL;
            raf.seek(offset);
            List list = state.stats.list;
            for (int i = 0; i < count; i++) {
                if (readInt(raf) != 0x02014b50) {
                    throw new ModelUnzipException("bad central directory header in " + file);
                }
                raf.skipBytes(4);
                TaggedRecord header = new TaggedRecord();
                header.flags = readShort(raf);
                int method = readShort(raf);
                raf.skipBytes(4);
                long crc = readInt(raf) & 0xffffffffL;
                long compressed = readInt(raf) & 0xffffffffL;
                long size = readInt(raf) & 0xffffffffL;
                int nameLength = readShort(raf);
                int extraLength = readShort(raf);
                int commentLength = readShort(raf);
                raf.skipBytes(8);
                header.fallbackTime = readInt(raf) & 0xffffffffL;
                byte[] name = new byte[nameLength];
                raf.readFully(name);
                raf.skipBytes(extraLength + commentLength);
                header.fileName = new String(name, (header.flags & 0x800) != 0 ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
                header.directory = header.fileName.endsWith("/");
                entries.put(header, new long[]{method, crc, compressed, size});
                list.add(header);
            }
        } catch (IOException e) {
            if (e instanceof ModelUnzipException) {
                throw (ModelUnzipException) e;
            }
            throw new ModelUnzipException(e.toString());
        }
        model = state;
    }

    public void extractAll(String destPath) throws ModelUnzipException {
        if (model == null) {
            readModel();
        }
        File dest = new File(destPath);
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            for (Object o : model.stats.list) {
                TaggedRecord header = (TaggedRecord) o;
                File out = new File(dest, header.fileName);
                if (header.directory) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    os.write(readEntry(raf, header));
                }
            }
        } catch (IOException e) {
            if (e instanceof ModelUnzipException) {
                throw (ModelUnzipException) e;
            }
            throw new ModelUnzipException(e.toString());
        }
    }

    private byte[] readEntry(RandomAccessFile raf, TaggedRecord header) throws IOException {
        long[] entry = entries.get(header);
        int method = (int) entry[0];
        long crc = entry[1];
        int compressed = (int) entry[2];
        int size = (int) entry[3];
        raf.seek(header.fallbackTime);
        if (readInt(raf) != 0x04034b50) {
            throw new ModelUnzipException("bad local header: " + header.fileName);
        }
        raf.skipBytes(22);
        int nameLength = readShort(raf);
        int extraLength = readShort(raf);
        raf.skipBytes(nameLength + extraLength);
        byte[] data = new byte[compressed];
        raf.readFully(data);
        int start = 0;
        if ((header.flags & 1) != 0) {
            if (method == 99) {
                throw new ModelUnzipException("AES-encrypted entry not supported: " + header.fileName);
            }
            if (password == null || password.length == 0) {
                throw new ModelUnzipException("wrong password for " + header.fileName, 0);
            }
            decrypt(data, header);
            start = 12;
        }
        byte[] plain;
        if (method == 0) {
            plain = new byte[data.length - start];
            System.arraycopy(data, start, plain, 0, plain.length);
        } else if (method == 8) {
            Inflater inflater = new Inflater(true);
            inflater.setInput(data, start, data.length - start);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(Math.max(size, 32));
            byte[] buf = new byte[8192];
            try {
                while (!inflater.finished()) {
                    int n = inflater.inflate(buf);
                    if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        break;
                    }
                    bos.write(buf, 0, n);
                }
            } catch (DataFormatException e) {
                throw new ModelUnzipException("bad data in " + header.fileName + ": " + e.getMessage(),
                        (header.flags & 1) != 0 ? 0 : -1);
            } finally {
                inflater.end();
            }
            plain = bos.toByteArray();
        } else {
            throw new ModelUnzipException("unsupported compression method " + method + ": " + header.fileName);
        }
        CRC32 crc32 = new CRC32();
        crc32.update(plain);
        if (crc32.getValue() != crc) {
            throw new ModelUnzipException("checksum mismatch: " + header.fileName, (header.flags & 1) != 0 ? 0 : -1);
        }
        return plain;
    }

    /** Classic zip password decryption, in place; the first 12 bytes are the encryption header. */
    private void decrypt(byte[] data, TaggedRecord header) throws ModelUnzipException {
        int[] keys = {0x12345678, 0x23456789, 0x34567890};
        for (char c : password) {
            updateKeys(keys, (byte) c);
        }
        for (int i = 0; i < data.length; i++) {
            int temp = (keys[2] & 0xffff) | 2;
            byte b = (byte) (data[i] ^ ((temp * (temp ^ 1)) >>> 8));
            data[i] = b;
            updateKeys(keys, b);
        }
        if (data.length < 12) {
            throw new ModelUnzipException("wrong password for " + header.fileName, 0);
        }
    }

    private static void updateKeys(int[] keys, byte b) {
        keys[0] = crc32(keys[0], b);
        keys[1] += keys[0] & 0xff;
        keys[1] = keys[1] * 134775813 + 1;
        keys[2] = crc32(keys[2], (byte) (keys[1] >>> 24));
    }

    private static int crc32(int crc, byte b) {
        int c = (crc ^ b) & 0xff;
        for (int k = 0; k < 8; k++) {
            c = (c & 1) != 0 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
        }
        return (crc >>> 8) ^ c;
    }

    private static int readInt(RandomAccessFile raf) throws IOException {
        return Integer.reverseBytes(raf.readInt());
    }

    private static int readShort(RandomAccessFile raf) throws IOException {
        return Short.reverseBytes(raf.readShort()) & 0xffff;
    }


    /** Drops the read directory; the file itself is only open during each call. */
    public void close() {
        model = null;
        entries.clear();
    }
}
