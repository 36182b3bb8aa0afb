/*
 * Decrypts data protected with the traditional ZIP password cipher, keeping the three-word key
 * state in a PasswordKeys object. The constructor derives that state from the password and checks
 * it against the 12-byte encryption header. After that, decrypt must be fed the entry's bytes in
 * order, because every decrypted byte advances the keys.
 */
package unnamed;

import unzip.ModelUnzipException;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;

public final class StreamDecrypter implements DataDecryptor {
    public final PasswordKeys keys = new PasswordKeys();

    public StreamDecrypter(long crc, long time, boolean useUtf8, byte[] header, char[] password) throws ModelUnzipException {
        initKeys(time, crc, useUtf8, header, password);
    }

    /**
     * Decrypts the given stream into bytes.
     *
     * @param data   the data inputed
     * @param offset the beginning of the data
     * @param len    the length of data to read
     * @return the no of bytes that were read.
     * @throws ModelUnzipException Thrown if the input parameters were invalid.
     */
    @Override
    public int decrypt(final byte[] data, final int offset, final int len) throws ModelUnzipException {
        // Negative offset or length is rejected; a range past the array end throws
        // ArrayIndexOutOfBoundsException from the loop instead.
        if (offset < 0 || len < 0) {
            throw new ModelUnzipException("one of the input parameters were null in standard decrypt data");
        }

        for (int i = offset; i < offset + len; i++) {
            int value = data[i] & 0xff;
            final PasswordKeys engine = this.keys;
            // The keystream byte is the low byte of (t * (t ^ 1)) >>> 8, with t the third key word
            // with bit 1 set.
            final int t = engine.values[2] | 2;
            final byte v = (byte) ((value ^ (byte) (t * (t ^ 1) >>> 8)) & 0xff);
            // Keys advance with the plaintext byte, not the ciphertext, so decryption stays in
            // step only if each byte is processed once and in sequence; the data is decrypted in
            // place.
            engine.update(v);
            data[i] = v;
        }
        return len;
    }

    public void initKeys(final long modDate, final long crc, final boolean utf8, final byte[] aesKeyStrength, final char[] password) throws ModelUnzipException {
        // A null or empty password is reported as a wrong password before any key is set.
        if (password == null || password.length <= 0) {
            throw new ModelUnzipException("Wrong password!", 0);
        }

        this.keys.values[0] = 305419896;
        this.keys.values[1] = 591751049;
        this.keys.values[2] = 878082192;

        byte[] passwordBytes;
        if (utf8) {
            try {
                final ByteBuffer bb = IoConstants.UTF_8.encode(CharBuffer.wrap(password));
                passwordBytes = new byte[bb.limit()];
                bb.get(passwordBytes);
            } catch (final Exception e) {
                passwordBytes = new byte[password.length];
                for (int i = 0; i < password.length; i++) {
                    passwordBytes[i] = (byte) password[i];
                }
            }
        } else {
            passwordBytes = new byte[password.length];
            for (int i = 0; i < password.length; i++) {
                passwordBytes[i] = (byte) password[i];
            }
        }

        for (final byte passwordByte : passwordBytes) {
            this.keys.update((byte) (passwordByte & 0xff));
        }

        // The header must hold at least 12 bytes; each is decrypted and fed back into the keys,
        // exactly as in decrypt.
        byte headerByte = aesKeyStrength[0];
        for (int i = 0; i < 12; i++) {
            final int k = i + 1;
            if (k == 12) {
                final PasswordKeys engine = this.keys;
                final int t = engine.values[2] | 2;
                final byte t1 = (byte) (headerByte ^ (byte) (t * (t ^ 1) >>> 8));
                // Only the last header byte is checked: it must equal the top byte of crc or bits
                // 8 to 15 of modDate, so this is a one-byte test of the password.
                if (t1 != (byte) (crc >> 24) && t1 != (byte) (modDate >> 8)) {
                    throw new ModelUnzipException("Wrong password!", 0);
                }
            }
            final PasswordKeys engine = this.keys;
            byte v;
            final int  t = engine.values[2] | 2;
            v = (byte) (headerByte ^ (byte) (t * (t ^ 1) >>> 8));
            engine.update(v);
            if (k != 12) {
                headerByte = aesKeyStrength[k];
            }

        }

    }
}
