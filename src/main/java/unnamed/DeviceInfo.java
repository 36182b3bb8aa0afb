/*
 * Builds device identity strings from Build fields and from Android system properties, read by
 * reflection through android.os.SystemProperties.get. Results are cached in static fields, so the
 * properties are read once per process unless a lookup left the field null. getFingerprint calls
 * getDeviceModel and getSystemProperty and joins five values with "|".
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

public class DeviceInfo {
    public static String fingerprint;
    public static String model;
    public static String device;
    /**
     * The Android API level of this device, as text.
     */
    public static String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);


    public static String getFingerprint() {
        if (fingerprint == null) {
            String builder = getSystemProperty("ro.product.manufacturer") + "|" +
                    getDeviceModel() +
                    "|" + getSystemProperty("ro.build.display.id") +
                    "|" + getSystemProperty("ro.build.version.sdk") +
                    "|" +
                    (device == null ?
                            device = getSystemProperty("ro.product.device")
                            :
                            device);
            fingerprint = builder;
        }
        return fingerprint;
    }

    public static String getSystemProperty(String propName) {
        String line = "";
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getMethod("get", String.class);
            // SystemProperties.get is static, so the receiver passed to invoke is null.
            line = (String) getMethod.invoke(null, propName);
        } catch (Exception ex) {
            // On any failure the error is logged and the empty string is returned, so a failed
            // manufacturer lookup makes the fingerprint start with "|".
            UpgradeLog.logError(Log.getStackTraceString(ex));
        }
        return line;
    }

    public static String getDeviceModel() {
        if (model == null) {
            try {
                model = Build.MODEL;
            } catch (Exception ex) {
                UpgradeLog.logError(Log.getStackTraceString(ex));
            }
            // Falls back to the system property when Build.MODEL is null or empty. An empty
            // property result still makes model non-null, so no retry happens later.
            if (TextUtils.isEmpty(model)) {
                model = getSystemProperty("ro.product.model");
            }
        }
        return model;
    }
}
