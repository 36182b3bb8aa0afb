/*
 * Handles the response of the SRS render config request. The body is decrypted with AES using the
 * key given at construction, then parsed as JSON. The version must equal 110, and fragment, vertex
 * and params must be present. When both checks pass, these are stored with colorEnhance and the
 * version in DecodeConfigs' static fields. Failures are reported, not thrown, all under event
 * 6439: a null decrypt result is logged as -1401, JSON errors are sent as -1400, and any other
 * error, including failed checks, is sent as -1404. A failed request is only logged.
 */
package unnamed;

import android.text.TextUtils;

import com.obrevo.http.ResponseSuccessFulCallback;
import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wlcgsdk.R;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public final class SrsRenderConfigCallback extends ResponseSuccessFulCallback {
    public final String aesKey;

    public SrsRenderConfigCallback(String key) {
        aesKey = key;
    }

    @Override
    public final void onCallbackSuccess(Call call, String responseBody) {
        WLLog.d(TenantConfigFetcher.TAG,"getSRSRenderConfig success");
        // An empty or null body is ignored without any report.
        if (!TextUtils.isEmpty(responseBody)) {
            String plainResult = null;
            // The decryption exception is held rather than thrown so it can be attached to the
            // -1401 report below.
            Exception decryptEx = null;
            try {
                plainResult = WLCGSignUtils.decryptByAES(responseBody, aesKey, 8, 0);
            } catch (Exception e) {
                decryptEx = e;
            }
            try {
                WLLog.debug_d(TenantConfigFetcher.TAG,"androidSrsRenderConfig:" + plainResult);
                if (plainResult != null) {
                    JSONObject jsonObject = new JSONObject(plainResult);
                    // optString yields an empty string for missing keys, so a missing fragment,
                    // vertex or params fails the emptiness check; colorEnhance may be empty.
                    // optInt yields 0, which fails the version check.
                    String slJsonJsonString = jsonObject.optString("fragment");
                    String vsJsonJsonString = jsonObject.optString("vertex");
                    String paramsJsonJsonString = jsonObject.optString("params");
                    String colorEnhanceJsonString = jsonObject.optString("colorEnhance");
                    int version = jsonObject.optInt("version");
                    // For example, version 109 throws IllegalStateException, which the catch below
                    // reports as -1404.
                    if (version != 110) throw new IllegalStateException("enhanceConfig version[" + version + "] not compare local version[110]");
                    if (TextUtils.isEmpty(slJsonJsonString) || TextUtils.isEmpty(vsJsonJsonString) || TextUtils.isEmpty(paramsJsonJsonString)) throw new IllegalStateException("fragment/vertext/params maybe empty");
                    // The static fields are written only after every check passes, so a rejected
                    // config never partly replaces the current one.
                    DecodeConfigs.fragmentShader = slJsonJsonString;
                    DecodeConfigs.vertexShader = vsJsonJsonString;
                    DecodeConfigs.shaderParams = paramsJsonJsonString;
                    DecodeConfigs.colorEnhance = colorEnhanceJsonString;
                    DecodeConfigs.version = version;
                    return;
                }
                // Reached only when decryption produced no text, either by throwing or by
                // returning null.
                WLLog.w(TenantConfigFetcher.TAG,"androidSrsRenderConfig is null ");
                // This case goes through logPoint, while the parse errors below use
                // sendJsonMessage.
                JSONObject decryptErrorJson = SdkConfigUtils.buildErrorJsonWithThrowable(-1401, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_enhance_decrypt_failed, responseBody), decryptEx);
                WLCGStartService.getInstance().logPoint(6439, decryptErrorJson.toString());
            } catch (Exception t) {
                t.printStackTrace();
                // A JSONException from the JSONObject constructor is reported as -1400.
                if (t instanceof JSONException) {
                    JSONObject jsonErrorJson = SdkConfigUtils.buildErrorJsonWithThrowable(-1400, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_enhance_jsonparse_failed, responseBody), t);
                    GameMessageSender.sendJsonMessage(jsonErrorJson, WLCGStartService.getInstance(), 6439);
                } else {
                    JSONObject parseErrorJson = SdkConfigUtils.buildErrorJsonWithThrowable(-1404, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_enhance_parse_failed, responseBody), t);
                    GameMessageSender.sendJsonMessage(parseErrorJson, WLCGStartService.getInstance(), 6439);
                }
            }
        }
    }

    @Override
    public final void onFail(int code, String msg) {
        WLLog.d(TenantConfigFetcher.TAG,"getSRSRenderConfig fail:" + code + "--" + msg);
    }
}
