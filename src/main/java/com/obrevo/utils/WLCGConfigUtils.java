/*
 * Helpers for encoding, formatting, parsing, carrier and line-type lookup, MIME detection and
 * main-thread scheduling, all exposed as static methods. A single Handler on the main Looper is
 * shared by post, postDelay, removeRunnable and runOnMainThread, so removeRunnable only cancels
 * runnables queued through that handler. getLineIdForType and getTypeForLineId translate between
 * line-type codes and numeric ids. getMimeType(File) uses getSuffix and the platform extension
 * table. isHUAWEI reads system properties through WLCGCommonUtils.getProperty with caching
 * enabled.
 */
package com.obrevo.utils;

import com.eldanex.storage.FileUtils;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.obrevo.utils.log.WLLog;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PathJoiner;
import unnamed.Md5Util;

/**
 * 工具类
 */
@Keep
public class WLCGConfigUtils {
    // TAG
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("WLCGConfigUtils");
    // handler
    private static final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The standard Base64 alphabet; each 6-bit group from 0 to 63 selects one character.
     */
    private static final char[] BASE64_CHARSET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * base64编码
     */
    public static String base64Encode(byte[] data) {
        // Encodes 3 input bytes into 4 characters and pads with '='. Example: the single byte 0x4D
        // gives unitData 0x4D0000, whose groups 19 and 16 map to "TQ", and two '=' follow because
        // no second or third byte exists. An empty array yields "".
        StringBuilder stringBuilder = new StringBuilder();
        int dataLength = data.length;
        int i = 0;
        //while循环保证将数据全部进行编码
        while (i < dataLength) {
            //data[i]&0xff 转为无符号整数
            int first = i < dataLength ? data[i] & 0xff : 0;
            // Missing bytes past the end count as 0 so the last group can still be split into
            // 6-bit pieces.
            int second = i + 1 < dataLength ? data[i + 1] & 0xff : 0;
            int third = i + 2 < dataLength ? data[i + 2] & 0xff : 0;

            //每三个8bit数据为一个单元，转为一个整型，这里进行base64编码的运算
            int unitData = (first << 16) + (second << 8) + third;
            stringBuilder.append(BASE64_CHARSET[(unitData >> 18) & 0x3f])
                    .append(BASE64_CHARSET[(unitData >> 12) & 0x3f])
                    .append(i + 1 < dataLength ? BASE64_CHARSET[(unitData >> 6) & 0x3f] : '=')
                    .append(i + 2 < dataLength ? BASE64_CHARSET[unitData & 0x3f] : '=');
            // Steps by three even when the final group is short; the loop condition then ends the
            // encoding.
            i += 3;
        }
        return stringBuilder.toString();
    }

    /**
     * 矫正音频声道
     */
    /**
     * The same correction for a channel count held as text; text that is no number counts as 0.
     */
    public static String correctAudioChannel(String channelCount) {
        // Example: "6" parses to 6 and corrects to 2, returned as "2"; "abc" becomes 0 and also
        // gives "2".
        int count;
        try {
            count = Integer.parseInt(channelCount);
        } catch (NumberFormatException e) {
            count = 0;
        }
        return String.valueOf(correctAudioChannel(count));
    }

    public static int correctAudioChannel(int channelCount) {
        // Only 1 and 16 map to mono (1); every other count, including 0 and negatives, maps to 2.
        switch (channelCount) {
            case 1:
            case 16:
                return 1;
            default:
                return 2;
        }
    }

    /**
     * android p 版本，检测非sdk usage
     */
    public static void detectNonSdkApiUsageOnAndroidP() {

    }

    /**
     * 格式化时间，时间单位为秒
     */
    public static String formatTimeSeconds(long time) {
        // The long is cast to int, and hours are not wrapped at 24. Example: 3725 gives 1 h, 125 %
        // 60 = 5 s and 125 / 60 = 2 min, formatted "01:02:05"; 360000 gives "100:00:00".
        int tmpTime = (int) time;
        int HH = tmpTime / 3600;
        int mm = tmpTime % 3600 / 60;
        int ss = tmpTime % 3600 % 60;

        String HHs = HH < 10 ? "0" + HH : ("" + HH);
        String mms = mm < 10 ? "0" + mm : ("" + mm);
        String sss = ss < 10 ? "0" + ss : ("" + ss);

        return HHs + ":" + mms + ":" + sss;
    }

    /**
     * 生成jsonObject
     */
    public static JSONObject genJOSNObj(String uuid, String api_type, String speedtype, String speedTime, String speedSourceUrl, Boolean isOptimal) {
        // The org.json put methods only throw JSONException for non-finite numbers, and no double
        // is stored here, so the catch normally does nothing.
        JSONObject jsobj = new JSONObject();
        try {
            jsobj.put("uuid", uuid);
            jsobj.put("api_type", api_type);
            jsobj.put("speedType", speedtype);
            // Concatenating with "" turns a null time or URL into the text "null" instead of
            // dropping the key.
            jsobj.put("time", "" + speedTime);
            jsobj.put("msg", "" + speedSourceUrl);
            // optimalNode is written only when a flag is supplied, so consumers must handle its
            // absence.
            if (isOptimal != null) {
                jsobj.put("optimalNode", isOptimal.booleanValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsobj;
    }

    /**
     * 解析数据为map
     */
    public static Map<String, String> getDataToMap(String str_data) {
        Map<String, String> resultMap = new HashMap<>();
        // Unlike the WLCGCommonUtils variant, null or empty input returns an empty map, never
        // null.
        if (TextUtils.isEmpty(str_data)) {
            return resultMap;
        }
        String[] params = str_data.split("&");
        if (params.length == 0) {
            return resultMap;
        }
        for (String param : params) {
            // As in WLCGCommonUtils: "k=v" keeps v, while "k", "k=" or "k=a=b" map k to null.
            String[] ps = param.split("=");
            if (ps.length == 2) {
                resultMap.put(ps[0], ps[1]);
            } else {
                resultMap.put(ps[0], null);
            }
        }
        return resultMap;
    }

    /**
     * 将运营商类型，如：YD，转为对应的id
     */
    public static String getLineIdForType(String type) {
        String id;
        // A null type throws NullPointerException from the string switch, so callers must pass a
        // non-null code; unknown codes map to "0".
        switch (type) {
            case "YD":
                id = "1";
                break;
            case "LT":
                id = "3";
                break;
            case "DX":
                id = "2";
                break;
            default:
                id = "0";
                break;
        }
        return id;
    }

    /**
     * 获取md5地址
     */
    public static String getMd5Addr(String addr) {
        // Keeps the first 16 characters of the hash text, or returns "" when no hash is produced.
        String md5 = WLCGSignUtils.md5FromContent(addr);
        if (WLCGStringUtils.isNotEmpty(md5)) {
            // 根据md5，截取位数
            md5 = md5.substring(0, 16);
        } else {
            md5 = "";
        }
        return md5;
    }

    /**
     * 获取文件对应的Content Type
     */
    public static String getMimeType(File file) {
        // 获取文件扩展名
        String fileSuffix = getSuffix(file);
        // 若扩展名为null，返回默认；若不为null，则判断是否为正确的mime类型
        if (fileSuffix == null) {
            return "file/*";
        }
        // 获取mime类型
        String mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(fileSuffix);
        if (mimeType == null || mimeType.isEmpty()) {
            return "file/*";
        }
        return mimeType;
    }

    /**
     * 获取运营商名称
     */
    public static String getOperator(Context context) {
        String ProvidersName = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // 手机卡必须插入，能获取到运营商
            String IMSI = telephonyManager.getSimOperator();
            // SIM卡运营商信息
            WLLog.d(TAG, "getOperator: " + IMSI);
            if (!TextUtils.isEmpty(IMSI)) {
                // Each prefix group maps to one of four fixed carrier names; any other code, an
                // empty code or an exception leaves the name empty, which becomes "UNKNOW".
                if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46004")
                        || IMSI.startsWith("46007") || IMSI.startsWith("46008")) {
                    ProvidersName = "中国移动";
                } else if (IMSI.startsWith("46001") || IMSI.startsWith("46006") || IMSI.startsWith("46009")) {
                    ProvidersName = "中国联通";
                } else if (IMSI.startsWith("46003") || IMSI.startsWith("46005") || IMSI.startsWith("46011")) {
                    ProvidersName = "中国电信";
                } else if (IMSI.startsWith("46015")) {
                    ProvidersName = "中国广电";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            WLLog.e(TAG, "getOperator：" + e);
        }
        if (TextUtils.isEmpty(ProvidersName)) {
            ProvidersName = "UNKNOW";
        }
        return ProvidersName;
    }

    /**
     * 获取流程的请求id
     */
    public static String getRequestId() {
        // A fresh random UUID hashed through WLCGSignUtils, so each call yields a new request id.
        UUID uuid = UUID.randomUUID();
        return WLCGSignUtils.md5EncodeContent(uuid.toString());
    }

    /**
     * 从异常中获取码栈信息
     */
    public static final String getStackFromException(Throwable e) {
        if (e == null) {
            return "exception is null";
        }
        StringWriter w = new StringWriter();
        // Both writers are closed in finally, after the trace text has been taken as the return
        // value.
        PrintWriter pw = new PrintWriter(w);
        try {
            e.printStackTrace(pw);
            return w.toString();
        } finally {
            pw.close();
            FileUtils.closeIo(w);
        }
    }

    /**
     * 获取文件的后缀名
     */
    private static String getSuffix(File file) {
        // file为空，或不存在，或是文件夹，返回空
        if (file == null || !file.exists() || file.isDirectory()) {
            // Null, missing or directory files have no suffix.
            return null;
        }
        String fileName = file.getName();
        // 文件名为空串，或者以.结尾，返回空
        if (fileName.equals("") || fileName.endsWith(".")) {
            return null;
        }
        int index = fileName.lastIndexOf(".");
        // .索引为-1，返回空
        if (index != -1) {
            // Takes the text after the last dot, lowercased, so "clip.MP4" gives "mp4".
            return fileName.substring(index + 1).toLowerCase();
        } else {
            return null;
        }
    }

    /**
     * 将运营商id转为对应的名称，如：1-》YD
     */
    public static String getTypeForLineId(String lineId) {
        String lineType;
        // The inverse of getLineIdForType for "1" to "3"; any other id, including "0", becomes
        // "BGP", so unknown types do not round-trip. A null id throws from the switch.
        switch (lineId) {
            case "1":
                lineType = "YD";
                break;
            case "2":
                lineType = "DX";
                break;
            case "3":
                lineType = "LT";
                break;
            default:
                lineType = "BGP";
                break;
        }
        return lineType;
    }

    /**
     * True in debug builds of the SDK.
     */
    public static boolean isDebugSdk() {
        return BuildConfig.DEBUG;
    }

    public static boolean isHUAWEI() {
        String manufacturer = WLCGCommonUtils.getProperty("ro.product.manufacturer", true).toLowerCase();
        String board = WLCGCommonUtils.getProperty("ro.board.platform", true).toLowerCase();
        boolean support = false;
        // Both properties must be non-empty, the manufacturer must contain the checked name, and
        // the board must contain one of the four listed platform substrings.
        if (WLCGStringUtils.isNotEmpty(manufacturer) && WLCGStringUtils.isNotEmpty(board) && manufacturer.contains("huawei")) {
            if (board.contains("kirin") || board.contains("hi3660") || board.contains("hi3650") || board.contains("hi6250")) {
                support = true;
            }
        }
        return support;
    }

    /**
     * 是否为主线程
     */
    public static boolean isMainThread() {
        // Compares the calling thread's Looper with the main one; a thread without a Looper gets
        // null and so is not main.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 保留小数位
     */
    public static double keepDecimalPlaces(double predeterminedMinBuffer, int decimalPlaces) {
        // NaN and infinities become 0 so BigDecimal construction does not throw.
        if (Double.isNaN(predeterminedMinBuffer) || Double.isInfinite(predeterminedMinBuffer)) {
            predeterminedMinBuffer = 0;
        }
        // Rounds the exact binary value half-up; for example 1.25 with 1 place gives 1.3. A
        // negative place count rounds to tens, hundreds and so on.
        double minBuffer = new BigDecimal(predeterminedMinBuffer).setScale(decimalPlaces, RoundingMode.HALF_UP).doubleValue();
        return minBuffer;
    }

    /**
     * md5文件名
     */
    public static String md5FileName(String path) {
        String fileName;
        // 文件名为空串，或者以.结尾，返回原路径
        if (path.equals("") || path.endsWith(".")) {
            fileName = path;
        } else {
            // The part before the last dot is hashed and the extension, dot included, is joined
            // back on. Example: "a/b.mp4" hashes "a/b" and keeps ".mp4"; a path without a dot or
            // ending in a dot is returned unchanged.
            int index = path.lastIndexOf(".");
            // .索引为-1，返回原路径
            if (index == -1) {
                fileName = path;
            } else {
                String substring = path.substring(index);
                String name = Md5Util.md5(path.substring(0, index));
                // If hashing yields nothing, the original path is kept.
                if (TextUtils.isEmpty(name)) {
                    fileName = path;
                } else {
                    fileName = PathJoiner.join(name, substring);
                }
            }
        }
        return fileName;
    }

    /**
     * handler，发送runnable
     */
    public static void post(Runnable runnable) {
        // Queued on the shared main-thread handler, so the runnable runs on the main thread after
        // pending messages.
        mHandler.post(runnable);
    }

    /**
     * 延时
     */
    public static void postDelay(Runnable runnable, long delayMillis) {
        // Delay is in milliseconds and measured from the time of this call.
        mHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * url随机排序；当length==1时，直接返回对应的值
     */
    public static List<String> randomUrl(@NonNull String... sourceUrls) {
        List<String> urls;
        // The returned list is fixed-size and backed by the passed array, so shuffling also
        // reorders the caller's array; a single URL is returned without shuffling.
        if (sourceUrls.length == 1) {
            urls = Arrays.asList(sourceUrls);
            return urls;
        }
        urls = Arrays.asList(sourceUrls);
        Collections.shuffle(urls);
        return urls;
    }

    /**
     * handler，移除runnable
     */
    public static void removeRunnable(Runnable runnable) {
        // Removes only pending posts of this exact runnable instance made through the shared
        // handler.
        mHandler.removeCallbacks(runnable);
    }

    /**
     * The app's string resource, formatted with the given arguments.
     */
    public static String getStringFromRes(int resId, Object... formatArgs) {
        return WLCGResUtils.INSTANCE.getString(resId, formatArgs);
    }

    /**
     * 在主线程执行
     */
    public static void runOnMainThread(Runnable runnable) {
        // Runs inline when already on the main thread, so the caller sees it finish before this
        // returns; otherwise it is queued and runs later.
        if (isMainThread()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    /**
     * path对应的类型
     */
    public static String getMimeType(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // "text/plain" is kept for a null path or when setting the data source fails.
        String mime = "text/plain";
        if (path != null) {
            try {
                retriever.setDataSource(path);
                // The result is whatever the retriever reports for its MIME key, replacing the
                // default.
                mime = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            } catch (RuntimeException ex) {
            }
        }
        try {
            // Released whether or not extraction succeeded; release errors are ignored.
            retriever.release();
        } catch (Exception ex) {
        }
        return mime;
    }
}
