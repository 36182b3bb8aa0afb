package unzip;

import java.io.IOException;

/**
 * Thrown when a super-resolution archive can't be read or decrypted: a missing entry, a bad
 * header or a wrong password.
 */
public class ModelUnzipException extends IOException {

    /**
     * Error kind: 0 is a wrong password, -1 is unspecified.
     */
    public final int type;

    public ModelUnzipException(String message) {
        this(message, -1);
    }

    public ModelUnzipException(String message, int type) {
        super(message);
        this.type = type;
    }
}
