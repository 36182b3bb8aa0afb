/*
 * Static helpers for SDK code: a lazily defaulted SDK type, builders for error JSON objects, and
 * packing of a message key in front of data bytes.
 */
package unnamed;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.eldanex.bridge.entity.SDKTypeEnum;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SdkConfigUtils {

    public static final String logTag = WLCGTAGUtils.INSTANCE.buildLogTAG("WLCGConfigUtils");

    public static SDKTypeEnum sdkType;

    public static SDKTypeEnum getSdkType() {
        // The first call with no type assigned creates the "NoHotfix" type; the field is public,
        // so a value assigned earlier is returned unchanged.
        if (sdkType == null) {
            WLLog.v(logTag,"sdkType:NoHotfix");
            sdkType = SDKTypeEnum.create("NoHotfix");
            WLLog.d(logTag, "currentIsNoHotfixSdk: "+sdkType.toString());
        }
        return sdkType;
    }



    public static JSONObject buildErrorJson(int errorCode, String errorMsg, String detailException) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("errorCode", errorCode);
            jsonObject.put("errorMsg", errorMsg);
            jsonObject.put("exception", detailException);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject buildErrorJsonWithThrowable(int errorCode, String errorMsg, Throwable exception) {
        // A null throwable is recorded as an empty exception string.
        return buildErrorJson(errorCode, errorMsg, exception != null ? exception.toString() : "");
    }



    /**
     * 将 key 与数据拼接，用于向游戏发送消息
     *
     * @param key    消息的 key
     * @param data   数据
     * @param length 要拼接的数据长度
     */
    public static byte [] packDataWithKey(String key, byte [] data , int length) {
        // A length larger than data is clamped to data.length. For example, key "ab" with 5 data
        // bytes and length 3 gives a 5-byte array: the two key bytes followed by data[0..3).
        if (data.length < length) {
            WLLog.w(logTag, "data length is less than length!!!");
            length = data.length;
        }
        // 向游戏传数据，需要将key一起
        WLLog.d(logTag, "sendDataToGame key=" + key + " length=" + length);
        // Uses the platform default charset to turn the key into bytes.
        byte[] keyBytes = key.getBytes();
        byte[] realBytes = new byte[keyBytes.length + length];
        System.arraycopy(keyBytes, 0, realBytes, 0, keyBytes.length);
        System.arraycopy(data, 0, realBytes, keyBytes.length, length);
        return realBytes;
    }

}
