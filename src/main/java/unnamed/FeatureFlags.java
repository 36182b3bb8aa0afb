/*
 * Reads the OS and UI version codes from system properties and caches each one in a static field
 * on first request. The value -1 means not read yet, so a missing property is cached as 0 and is
 * not read again. isMiui keeps no cache and is true when either property is non-empty.
 */
package unnamed;

import android.text.TextUtils;

import miuix.core.util.SystemProperties;

public class FeatureFlags {
    public static int uiVersionCodeCache = -1;

    public static int osVersionCodeCache = -1;

    /**
     * 获取系统版本号
     *
     * @return 版本号，读取不到时为0
     */
    public static int getOsVersionCode() {
        if (osVersionCodeCache == -1) {
            osVersionCodeCache = readOsVersionCode();
        }
        return osVersionCodeCache;
    }

    public static int readOsVersionCode() {
        return SystemProperties.getInt("ro.mi.os.version.code", 0);
    }

    /**
     * 获取MIUI UI版本号
     *
     * @return 版本号，读取不到时为0
     */
    public static int getUiVersionCode() {
        if (uiVersionCodeCache == -1) {
            uiVersionCodeCache = readUiVersionCode();
        }
        return uiVersionCodeCache;
    }

    public static int readUiVersionCode() {
        return SystemProperties.getInt("ro.miui.ui.version.code", 0);
    }

    /**
     * UI版本号是否达到15
     */
    public static boolean isVersionAtLeast15() {
        // Returns false when the property is missing, because the default of 0 is below 15.
        return getUiVersionCode() >= 15;
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(SystemProperties.get("ro.mi.os.version.code", "")) || !TextUtils.isEmpty(SystemProperties.get("ro.miui.ui.version.code", ""));
    }
}
