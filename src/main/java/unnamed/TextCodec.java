/*
 * Thin wrapper over StringUtils2. Text is encoded or decoded directly, while bytes first go
 * through ByteUtils.encode with Base64.NO_WRAP.
 */
package unnamed;

import android.util.Base64;

public class TextCodec {
    public String encodeText(String data) {
        return StringUtils2.encode(data);
    }

    public String encodeBytes(byte[] data) {
        return StringUtils2.encode(ByteUtils.encode(data, Base64.NO_WRAP));
    }

    public String decodeText(String holdout) {
        return StringUtils2.decode(holdout);
    }

}
