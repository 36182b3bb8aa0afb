/*
 * Stand-in for the vendor UI library's (miuix) SystemProperties helper, outside code. Reads the
 * platform's system properties (android.os.SystemProperties, a hidden class reached by reflection);
 * a missing property, or a platform without that class, gives the caller's default.
 */
package miuix.core.util;

import java.lang.reflect.Method;

public final class SystemProperties {

    private SystemProperties() {
    }

    public static String get(String key, String def) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method m = c.getMethod("get", String.class, String.class);
            Object v = m.invoke(null, key, def);
            return v == null ? def : (String) v;
        } catch (Throwable e) {
            return def;
        }
    }

    public static String get(String key) {
        return get(key, "");
    }

    public static int getInt(String key, int def) {
        String v = get(key, "");
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return Integer.decode(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static long getLong(String key, long def) {
        String v = get(key, "");
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return Long.decode(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static boolean getBoolean(String key, boolean def) {
        String v = get(key, "");
        if (v == null || v.isEmpty()) {
            return def;
        }
        switch (v.trim().toLowerCase()) {
            case "1": case "y": case "yes": case "on": case "true":
                return true;
            case "0": case "n": case "no": case "off": case "false":
                return false;
            default:
                return def;
        }
    }
}
