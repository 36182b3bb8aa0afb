/*
 * Gathers device, system and network facts and small parsing helpers behind static methods.
 * Several values are cached in static fields after the first read: system properties in a map, the
 * provider-reported ROM version in a string, and the trimmed or untrimmed system version in a
 * concurrent map keyed "trim" or "notrim". getSystemVersion() calls getSystemVersion(false), which
 * calls getMITVVersion(). That reads a content provider through getContentProviderClient and falls
 * back to getDisplayVersion(). getInetAddresses filters interfaces through useInetAddress, and the
 * password checks combine the class and variation bits of an input type.
 */
package com.obrevo.utils;

import com.eldanex.storage.FileUtils;
import com.eldanex.storage.GsonUtils;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Keep;

import com.obrevo.utils.log.WLLog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 工具类
 */
@Keep
public class WLCGCommonUtils {
    // log标签
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("WLCGCommonUtils");
    /**
     * Fallback returned by getMITVVersion when the provider yields no version; it stays "" unless
     * something assigns it.
     */
    public static String mDisplayVersion = "";
    /**
     * Cache of values read by getProperty; every successful read is stored here whether or not
     * caching was requested for that call.
     */
    private static HashMap<String, String> systemValues = new HashMap<>();
    /**
     * Set only after a successful provider query, so a failed or fallback lookup is retried on the
     * next call.
     */
    private static String romVersion = "";
    /**
     * Sentinel "unknowver" means not yet computed; once replaced (even by "none") the no-argument
     * getSystemVersion never recomputes.
     */
    private static String mSystemVersion = "unknowver";
    /**
     * Holds the computed system version under "trim" and "notrim" so each variant is derived once.
     */
    private static ConcurrentHashMap<String, Object> mSysInfoCache = new ConcurrentHashMap<>();

    /**
     * 遍历检测，是否返回true,只要有一个false，则返回false
     */
    public static boolean allIsTrue(boolean[] conditions) {
        // An empty array leaves the flag true, so no conditions counts as all true; the loop stops
        // at the first false.
        boolean flag = true;
        for (boolean b : conditions) {
            if (!b) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * 检测是否为空对象
     */
    public static boolean checkObjectIsNull(Object object, String objectName) {
        // Logs the caller-supplied name so the log shows which object was missing; returns true
        // for null.
        if (object == null) {
            WLLog.e(WLCGTAGUtils.INSTANCE.buildLogTAG("checkObjectIsNull"), objectName + " is null");
            return true;
        }
        return false;
    }

    /**
     * 获取ContentProviderClient
     */
    public static ContentProviderClient getContentProviderClient(ContentResolver resolver, Uri dstUri) {
        Method method = null;
        ContentProviderClient contentProviderClient = null;
        try {
            // Looked up by reflection; any failure (missing method, invocation error) is printed
            // and leaves the result null, so callers must null-check and release a returned
            // client.
            method = ContentResolver.class.getMethod("acquireUnstableContentProviderClient", Uri.class);
            contentProviderClient = (ContentProviderClient) method.invoke(resolver, dstUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentProviderClient;
    }

    /**
     * 解析数据为map
     */
    public static Map<String, String> getDataToMap(String str_data) {
        // A null input throws here. String.split drops trailing empty parts, so input made only of
        // '&' (e.g. "&&") yields length 0 and returns null, while "" yields one empty part and
        // maps "" to null.
        String[] params = str_data.split("&");
        if (params.length == 0) {
            return null;
        }
        Map<String, String> resultMap = new HashMap<>();
        for (String param : params) {
            // Example "a=1&b&c=2=3" gives {a=1, b=null, c=null}: only exactly two parts keep a
            // value, and "a=" also maps to null because the trailing empty part is dropped.
            String[] ps = param.split("=");
            if (ps.length == 2) {
                resultMap.put(ps[0], ps[1]);
            } else {
                resultMap.put(ps[0], null);
            }
        }
        return resultMap;
    }

    public static String getDisplayVersion() {
        return mDisplayVersion;
    }

    public static InetAddress[] getInetAddresses() {
        // A set, so an address reported twice ends up once in the returned array.
        Set<InetAddress> uniqueAddrs = new HashSet<>();
        try {
            NetworkInterface inf;
            InetAddress addr;

            Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaceEnumeration.hasMoreElements()) {
                inf = networkInterfaceEnumeration.nextElement();

                Enumeration<InetAddress> addrs = inf.getInetAddresses();
                while (addrs.hasMoreElements()) {
                    addr = addrs.nextElement();

                    WLLog.d(TAG, "Found NetworkInterface/InetAddress: " + inf + " -- " + addr);

                    // Only interfaces that are up, multicast-capable and not loopback pass; the
                    // address itself plays no part in the filter.
                    if (useInetAddress(inf, addr)) {
                        uniqueAddrs.add(addr);
                    } else {
                        WLLog.d(TAG, "not add this NetworkInterface/InetAddress: " + inf + " -- " + addr);
                    }
                }
            }
        } catch (SocketException e) {
            // On a failure the addresses collected before it are still returned.
            WLLog.e(TAG, "Error while fetching network interfaces addresses: ", e);
        }
        return uniqueAddrs.toArray(new InetAddress[uniqueAddrs.size()]);
    }

    public static String getMITVVersion() {
        // A cached non-empty ROM version short-circuits the provider query.
        if (!TextUtils.isEmpty(romVersion)) {
            WLLog.i("Utils", "get current version(romVersion): " + romVersion);
            return romVersion;
        }
        try {
            final Uri dstUri = Uri.parse("content://com.xiaomi.mitv.upgrade.contentprovider/upgrade_status");
            ContentResolver contentResolver = WLCGResUtils.INSTANCE.getApplicationByReflect().getContentResolver();
            // Returns "" when no client can be acquired.
            ContentProviderClient contentProviderClient = getContentProviderClient(contentResolver, dstUri);
            if (contentProviderClient != null) {
                String tmpVersion = "";
                Cursor cursor = null;
                try {
                    cursor = contentProviderClient.query(dstUri, null, null, null, null);
                    if (cursor != null) {
                        // Reads the "version" column of the first row; any exception leaves
                        // tmpVersion "" and romVersion unchanged.
                        cursor.moveToFirst();
                        int index = cursor.getColumnIndex("version");
                        tmpVersion = cursor.getString(index);
                        romVersion = tmpVersion;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    // Released in finally so the client is freed whether the query succeeds or
                    // fails.
                    contentProviderClient.release();
                }

                // The display-version fallback is returned but not cached, so later calls query
                // the provider again.
                if (tmpVersion.isEmpty()) {
                    tmpVersion = getDisplayVersion();
                }
                WLLog.i("Utils", "get current version: " + tmpVersion);
                return tmpVersion;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getProperty(String key, boolean cache) {
        String value = "";
        try {
            // With cache true, a key read earlier is answered from the map without reflection.
            if (cache && systemValues.containsKey(key)) {
                return systemValues.get(key);
            }
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class, String.class);
            // Calls the hidden static SystemProperties.get(key, default) with "" as default; the
            // receiver argument is ignored for a static method. Any failure returns "".
            value = (String) get.invoke(systemProperties, key, "");
            systemValues.put(key, value);
        } catch (Exception ex) {
        }
        return value;
    }

    public static String getStackFromException(Throwable e) {
        if (e == null) {
            return "exception is null";
        }
        StringWriter w = new StringWriter();
        // try-with-resources closes the PrintWriter; the finally block then closes the
        // StringWriter too.
        try (PrintWriter pw = new PrintWriter(w)) {
            e.printStackTrace(pw);
            return w.toString();
        } catch (Exception exception) {
            return "getStackFromException has exception";
        } finally {
            FileUtils.closeIo(w);
        }
    }

    public static String getSystemVersion() {
        // Computed lazily once, always in the untrimmed form.
        if (TextUtils.equals("unknowver", mSystemVersion)) {
            mSystemVersion = getSystemVersion(false);
        }
        return mSystemVersion;
    }

    private static boolean isVisiblePasswordInputType(int inputType) {
        // Keeps only the class and variation bits, so flags such as multi-line or no-suggestions
        // do not affect the comparison.
        final int variation = inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }

    /**
     * 是否为密码输入框
     */
    public static boolean isAnyPasswordInputType(int inputType) {
        // True for any of the three hidden-password variations or the visible-password variation.
        if (isPasswordInputType(inputType)) {
            return true;
        }
        if (isVisiblePasswordInputType(inputType)) {
            return true;
        }
        return false;
    }

    /**
     * 是否为空
     */
    public static boolean isEmpty(List list) {
        // Null and empty lists are treated alike.
        return list == null || list.isEmpty();
    }

    /**
     * 是否为空
     */
    public static boolean isEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    /**
     * http/rtsp/mms链接判断
     */
    public static boolean isNetUrl(String url) {
        if (url != null) {
            String lowerUrl = url.toLowerCase();
            if (lowerUrl.startsWith("http") || lowerUrl.startsWith("rtsp")
                    || lowerUrl.startsWith("mms")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPasswordInputType(int inputType) {
        final int variation = inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        // Matches text password, web password or numeric password; a text class with a number
        // password variation would not match.
        return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    /**
     * string类型转为bitmap类型
     */
    public static Bitmap stringToBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            // Invalid Base64 throws IllegalArgumentException, caught below, and undecodable image
            // bytes make decodeByteArray return null; either way the result is null.
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Requests a mutable bitmap so callers can draw on or modify it.
            options.inMutable = true;
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 转json字符串
     */
    public static String toJSONString(Object object) {
        if (object == null) {
            // A null object serializes to "" rather than "null".
            return "";
        }
        String json;
        try {
            json = GsonUtils.toJSONString(object);
        } catch (Exception e) {
            e.printStackTrace();
            // On serialization failure the caller gets a marker text naming the object's simple
            // class instead of an exception.
            json = object.getClass().getSimpleName() + " toJSONString fail";
        }
        return json;
    }

    public static boolean useInetAddress(NetworkInterface inf, InetAddress addr) {
        try {
            // Any exception while querying the interface state counts as not usable.
            if (!inf.isUp()) {
                return false;
            }
            if (!inf.supportsMulticast()) {
                return false;
            }
            return !inf.isLoopback();
        } catch (Exception e) {
            return false;
        }
    }

    public static String getSystemVersion(boolean trim) {
        String systemVerString = null;
        // Each variant has its own cache entry, so trimmed and untrimmed results never overwrite
        // each other.
        if (trim) {
            systemVerString = (String) mSysInfoCache.get("trim");
        } else {
            systemVerString = (String) mSysInfoCache.get("notrim");
        }
        if (!TextUtils.isEmpty(systemVerString)) {
            return systemVerString;
        }
        systemVerString = getMITVVersion();
        if (TextUtils.isEmpty(systemVerString)) {
            // "none" is returned but not cached, so an empty lookup is retried next time.
            return "none";
        }
        if (trim) {
            int beginIndex = 0;
            // The version is cut only when it begins with the fixed prefix checked here; otherwise
            // beginIndex stays 0 and the bounds check below skips trimming.
            if (systemVerString.startsWith("MiTV OS")) {
                beginIndex = "MiTV OS".length();
            }
            // end is the index before "(", so for "<prefix> 1.2.3 (x)" the substring from the
            // prefix end to there, trimmed, is "1.2.3"; with no "(" end is -2 and the text is kept
            // whole.
            int end = systemVerString.indexOf("(") - 1;
            if (beginIndex > 0 && beginIndex < systemVerString.length()
                    && end > 0 && end < systemVerString.length()
                    && end > beginIndex) {
                systemVerString = systemVerString.substring(beginIndex, end).trim();
            }
            mSysInfoCache.put("trim", systemVerString);
        } else {
            mSysInfoCache.put("notrim", systemVerString);
        }
        return systemVerString;
    }
}
