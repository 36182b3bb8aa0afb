/*
 * Stores and reads string values encrypted with StringCipher in named preference files through
 * PrefsHelper. Both methods lock on the class, so reads and writes do not interleave. A null
 * context or an empty name or key makes a read return null and a write do nothing. Any Throwable
 * is swallowed: a failed read returns null and a failed write stores nothing, without telling the
 * caller.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SecureStorage {

    public static String readSecureString(Context context, String name, String key) {
        synchronized (SecureStorage.class) {
            if (context == null
                    || ExceptionUtils.isEmpty(name)
                    || ExceptionUtils.isEmpty(key)) {
                return null;
            }

            String encryptedData = null;
            String rawData = null;

            try {
                encryptedData = PrefsHelper.getString(
                        context,
                        name,
                        key,
                        ""
                );

                // A missing key reads as "", which skips decryption and returns null, the same
                // result as a decryption failure.
                if (!ExceptionUtils.isEmpty(encryptedData)) {
                    rawData = StringCipher.decrypt(
                            StringCipher.getKey(),
                            encryptedData
                    );
                }
            } catch (Throwable ignored) {
            }

            return rawData;
        }
    }

    public static void writeSecureString(
            Context context,
            String name,
            String key,
            String value
    ) {
        synchronized (SecureStorage.class) {
            if (ExceptionUtils.isEmpty(name)
                    || ExceptionUtils.isEmpty(key)
                    || context == null) {
                return;
            }

            try {
                // If encryption throws, the map is never built and the stored value is left
                // unchanged.
                String encryptedValue = StringCipher.encrypt(
                        StringCipher.getKey(),
                        value
                );

                Map<String, String> map = new HashMap<>();
                map.put(key, encryptedValue);
                PrefsHelper.putAll(context, name, map);
            } catch (Throwable ignored) {
            }
        }
    }
}
