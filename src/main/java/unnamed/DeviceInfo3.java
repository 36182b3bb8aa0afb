/*
 * Gathers device, app and locale details into static fields and produces a persistent device ID.
 * init fills the fields in one pass from a Context; they stay null or zero until it runs.
 * getDeviceUuid reads the ID from MMKV under "device_uuid". When the ID is absent, it builds one
 * through generateUuid, saveUuid and buildUuid and stores it back. The Android ID and telephony
 * lookups go through AppProvider's application, so that must be available first.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cloud.core.utils.mmkv.CoreMMKV;
import com.tencent.mmkv.MMKV;

import java.util.Locale;
import java.util.UUID;

public class DeviceInfo3 {
    public static final String[] defaultImeis = {
            "000000000000000"
    };

    public static String versionName;
    public static String packageName;
    public static int versionCode;
    public static String extraInfo;
    public static String manufacturer;
    public static String model;
    public static String buildId;
    public static String displayId;
    public static String sdkVersion;
    public static int sdkInt;
    public static String deviceName;
    public static String language;
    public static String country;
    public static String carrierName;
    public static boolean isMiui;
    public static String deviceUuidSource;
    /**
     * Holds the ID most recently built by saveUuid; it stays null when getDeviceUuid only read a
     * stored value.
     */
    public static volatile String lastUuid;

    public static String getAndroidId() {
        String id = Settings.Secure.getString(
                AppProvider.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
        // One fixed ID value is treated as having no ID, which sends generateUuid down its
        // fallback path.
        if ("9774d56d682e549c".equals(id)) {
            return "";
        }
        // Never returns null; an absent ID becomes the empty string.
        return id == null ? "" : id;
    }


    public static String getCountry() {
        String country = null;
        try {
            country = Locale.getDefault().getCountry();
        } catch (Exception e) {
            // If the locale lookup throws, null is returned, so callers must allow a null country.
            e.printStackTrace();
            return country;
        }
        return country;
    }

    public static String getLanguage(Context context) {
        String language = null;
        try {
            language = context.getResources().getConfiguration().locale.getLanguage();
        } catch (Exception e) {
            // Returns null on failure, as getCountry does.
            e.printStackTrace();
            return language;
        }
        return language;
    }


    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        // Stays empty when the package lookup fails.
        String versionName = "";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getCarrierName() {
        return resolveCarrierName();
    }

    public static String getExtraInfo() {
        return null;
    }

    /**
     * Maps a few known SIM operator codes to fixed display names and returns any other code
     * unchanged. For example, "46001" yields the second name and "12345" yields "12345"; a null
     * code yields the empty string.
     */
    public static String resolveCarrierName() {
        TelephonyManager telephonyManager = getTelephonyManager();
        String result = telephonyManager.getSimOperator();
        if (result == null) {
            return "";
        }
        // An empty code reaches the default branch and is returned as the empty string.
        switch (result) {
            case "46000":
            case "46002":
            case "46007":
            case "46020":
                return "中国移动";
            case "46009":
            case "46006":
            case "46001":
                return "中国联通";
            case "46005":
            case "46003":
            case "46011":
                return "中国电信";
            default:
                return result;
        }
    }

    public static TelephonyManager getTelephonyManager() {
        TelephonyManager tm = (TelephonyManager)AppProvider.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        return tm;
    }

    /**
     * Without MMKV nothing is stored, so each call builds a fresh ID: a stable one when an Android
     * ID exists, a random one otherwise.
     */
    public static String getDeviceUuid() {
        String result;
        MMKV kv = CoreMMKV.getInstance().getMmkv();

        if (kv != null) {
            result = kv.decodeString("device_uuid");
            if (TextUtils.isEmpty(result)){
                result = generateUuid("");
                // Storing the value makes later calls return this same ID.
                CoreMMKV.getInstance().getMmkv().encode("device_uuid", result);
            }
        } else {
            result = generateUuid("");
        }
        return result;
    }

    /**
     * Empty source data gives a random UUID; any other data gives a name-based UUID, so the same
     * input maps to the same ID. Dashes are removed, leaving 32 hex digits after the prefix.
     * szOriginData must not be null.
     */
    public static String buildUuid(String prefix, String szOriginData) {
        if (szOriginData.equals("")) {
            UUID uuid = UUID.randomUUID();
            return prefix + uuid.toString().replace("-", "");
        }
        UUID uuid = UUID.nameUUIDFromBytes(szOriginData.getBytes());
        return prefix + uuid.toString().replace("-", "");
    }

    /**
     * The prefix gains a one-digit tag: "2" when an Android ID was found, and "9" for the random
     * fallback, including when the lookup throws. For example, generateUuid("") with an ID yields
     * "2" followed by 32 hex digits.
     */
    public static String generateUuid(String prefix) {
        String deviceId = "";
        try {
            deviceId = getAndroidId();
            if (!TextUtils.isEmpty(deviceId)) {
                return saveUuid(prefix + 2, deviceId);
            }
        } catch (Exception e) {
            deviceId = "";
        }
        return saveUuid(prefix + 9, deviceId);
    }

    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        int versionCode = 0;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * The first block is a single try, so a throw there skips the rest of that block (for example
     * packageName) while later steps still run. Steps after the second try are unguarded, so a
     * throw from them reaches the caller and leaves the remaining fields unset.
     */
    public static void init(Context context) {
        try {
            deviceUuidSource = getDeviceUuid();
            sdkInt = Build.VERSION.SDK_INT;
            isMiui = checkMiui(context);
            versionCode = getVersionCode(context);
            versionName = getVersionName(context);
            packageName = context.getPackageName();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            extraInfo = getExtraInfo();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        manufacturer = DeviceInfo.getSystemProperty("ro.product.manufacturer");
        model = DeviceInfo.getSystemProperty("ro.product.model");
        buildId = DeviceInfo.getSystemProperty("ro.build.id");
        displayId = DeviceInfo.getSystemProperty("ro.build.display.id");
        sdkVersion = DeviceInfo.getSystemProperty("ro.build.version.sdk");
        deviceName = DeviceInfo.getSystemProperty("ro.product.device");
        language = getLanguage(context);
        country = getCountry();
        carrierName = getCarrierName();
    }

    /**
     * True only when that package is installed and carries the system flag; a missing package
     * yields false.
     */
    public static boolean checkMiui(Context context) {
        boolean isMiuiRom = false;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo("com.miui.cloudservice", 0);
            isMiuiRom = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        return isMiuiRom;
    }

    public static String saveUuid(String prefix, String deviceId) {
        lastUuid = buildUuid(prefix, deviceId);
        return lastUuid;
    }
}
